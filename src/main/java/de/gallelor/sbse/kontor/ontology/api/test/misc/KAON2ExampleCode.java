/*
 * Builds a small knowledge base in an OWL file through the KOntoR API with the KAON2 backend, then
 * reads it back. main sets the backend factory, initialises the model manager on the file, takes
 * its query, schema and data readers and writers, declares two concepts and three properties, and
 * adds topic and URL individuals with their values. It then runs a SPARQL query for Topic
 * instances and prints every concept URI before closing. The static fields hold the handles
 * fetched from the manager and are used only inside main.
 */
package de.gallelor.sbse.kontor.ontology.api.test.misc;

import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.ModelType;
import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.SingleModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This is just an example how to use the KOntoR API
 * and some tests
 *
 */
public class KAON2ExampleCode {
	/**
	 * Filled in main after init, so every reader and writer here comes from the one manager
	 * initialised on fname.
	 */
	private static SingleModelManager mm;
	private static QueryReader queryReader;
	private static SchemaReader schemaReader;
	private static SchemaWriter schemaWriter;
	private static DataReader dataReader;
	private static DataWriter dataWriter;
	
	public static void main(String[] args) throws Exception {
		
    	String fname = new String("doc/ontology/test/kaon2examplecode_test.owl");
    	
    	mm = new SingleModelManager();
    	// define the used kbase implementation (here kaon2)
    	mm.setKBFactory(new KBFactoryKAON2Impl());
    	// init and open a new kbase. choose between open, force open (=throw away old data) or create
    	mm.init(fname, ModelType.OWL_FILE, false);
    	
    	queryReader = mm.getQueryReader();
    	schemaReader = mm.getSchemaReader();
    	schemaWriter = mm.getSchemaWriter();
    	dataReader = mm.getDataReader();
    	dataWriter = mm.getDataWriter();

    	Concept urlC = new Concept("URL");
    	Concept topicC = new Concept("Topic");
    	
    	// domain and range are plain lists handed to the schema writer; domain starts as [URL] and
    	// range as [Topic].
    	List<Concept> domain = new ArrayList<Concept>();
    	List<Concept> range = new ArrayList<Concept>();
    	
    	domain.add(urlC);
    	range.add(topicC);
    	
    	ObjectProperty hasTopic = new ObjectProperty("hasTopic");
    	DatatypeProperty hasURL = new DatatypeProperty("hasURL");
    	DatatypeProperty hasName = new DatatypeProperty("hasName");
    	
 	    schemaWriter.addConcept(urlC);
    	schemaWriter.addConcept(topicC);
    	
    	schemaWriter.addObjectProperty(hasTopic, domain, range);
    	schemaWriter.addDatatypeProperty(hasURL, domain);
    	// After this, domain holds [URL, Topic], so hasName is declared for both concepts. hasURL,
    	// declared one line earlier, was passed the list while it still held only URL.
    	domain.addAll(range);
    	schemaWriter.addDatatypeProperty(hasName, domain);
    	
    	Individual i_blog = new Individual("blog");
    	Individual i_news = new Individual("news");
    	// Topics get their display text through hasName values rather than through a separate
    	// label.
    	dataWriter.addIndividual(i_blog,topicC); 
    	dataWriter.addIndividual(i_news,topicC);
    	dataWriter.addValue(i_blog, hasName, "Blogs");	
    	dataWriter.addValue(i_news, hasName, "News");	
    	
    	Individual i_uri1 = new Individual("uri1");
    	Individual i_uri2 = new Individual("uri2");
    	Individual i_uri3 = new Individual("uri3");
    	Individual i_uri4 = new Individual("uri4");
    	Individual i_uri5 = new Individual("uri5");
    	dataWriter.addIndividual(i_uri1,urlC);
    	dataWriter.addIndividual(i_uri2,urlC);
    	dataWriter.addIndividual(i_uri3,urlC);
    	dataWriter.addIndividual(i_uri4,urlC);
    	dataWriter.addIndividual(i_uri5,urlC);
    	
    	dataWriter.addValue(i_uri1, hasURL, "http://www.spiegel.de");
    	dataWriter.addValue(i_uri1, hasName, "Spiegel Online");
    	dataWriter.addValue(i_uri1, hasTopic, i_news);
    	
    	dataWriter.addValue(i_uri2, hasURL, "http://www.heise.de");
    	dataWriter.addValue(i_uri2, hasName, "Heise");
    	dataWriter.addValue(i_uri2, hasTopic, i_news);
    	
    	dataWriter.addValue(i_uri3, hasURL, "http://www.bildblog.de");
    	dataWriter.addValue(i_uri3, hasName, "Bildblog");
    	dataWriter.addValue(i_uri3, hasTopic, i_blog);
    	
    	dataWriter.addValue(i_uri4, hasURL, "http://www.pkj.de");
    	dataWriter.addValue(i_uri4, hasName, "PKJ");
    	dataWriter.addValue(i_uri4, hasTopic, i_blog);
    	
    	dataWriter.addValue(i_uri5, hasURL, "http://www.sn.de");
    	dataWriter.addValue(i_uri5, hasName, "Niggemeier");
    	dataWriter.addValue(i_uri5, hasTopic, i_blog);
    	// uri5 carries two hasTopic values, so it links to both topics.
    	dataWriter.addValue(i_uri5, hasTopic, i_news);
    	
//        query the knowledge base
    	String query = new StringBuilder().append("PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> ")
    		.append("SELECT ?x WHERE { ?x rdf:type <Topic>}").toString();

        // The pattern selects every subject typed with the Topic concept, which targets blog and
        // news added above; the answer comes back as a single string, not as rows.
        String res = queryReader.executeQuery(query);
    	
        System.out.println("Result: "+res);
        
        // get all concepts
        List<Concept> all = schemaReader.getAllConcepts();
        for (Concept concept : all) {
			System.out.println("Concept: "+concept.getURI());
		}
        
        // close kbase
        mm.close();

    }

}
