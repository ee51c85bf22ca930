/*
 * Two variants of an example on one OWL file: mainX fills it with typed entities and queries it,
 * while main only opens it and runs a keyword search. mainX declares the URL and Topic concepts
 * and properties as the older example does. It then builds KTopic and KURL objects that carry
 * their own URI, label, URL and topics, and hands each one to the data writer as a single entity.
 * Both methods set the KAON2 factory, init the manager on the same path, take readers, and close
 * at the end. main adds nothing, so its hits depend on what the file already holds.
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
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.examples.datatypes.KTopic;
import de.gallelor.sbse.kontor.ontology.api.examples.datatypes.KURL;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Example of new methods
 * 
 *
 */
public class KAON2ExampleCodeNew {
	/**
	 * Both methods set mm and queryReader from their own new manager; only mainX sets the other
	 * handles.
	 */
	private static SingleModelManager mm;
	private static QueryReader queryReader;
	private static SchemaReader schemaReader;
	private static SchemaWriter schemaWriter;
	private static DataReader dataReader;
	private static DataWriter dataWriter;
	
	public static void main(String[] args) throws Exception {
		
    	String fname = new String("doc/ontology/test/kaon2examplecode_testNew.owl");
    	
    	mm = new SingleModelManager();
    	// define the used kbase implementation (here kaon2)
    	mm.setKBFactory(new KBFactoryKAON2Impl());
    	// init and open a new kbase. choose between open, force open (=throw away old data) or create
    	mm.init(fname, ModelType.OWL_FILE, false);
    	
    	queryReader = mm.getQueryReader();

    	System.out.println("Querying.....");
    	// The keyword is a prefix followed by an asterisk rather than the full label Niggemeier
    	// that mainX stores on uri5; hits come back as KBEntity objects with a URI and a label.
    	List<KBEntity> res3 = queryReader.executeKeywordQueryForKBEntities("Nigge*");
    	
    	System.out.println("Hits: "+res3.size());
    	for (KBEntity kbEntity : res3) {
			System.out.println(kbEntity.getURI()+" / "+kbEntity.getLabel());
		}
    	
        // close kbase
        mm.close();

    }
	
	public static void mainX(String[] args) throws Exception {
		
    	String fname = new String("doc/ontology/test/kaon2examplecode_testNew.owl");
    	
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
    	
    	List<Concept> domain = new ArrayList<Concept>();
    	List<Concept> range = new ArrayList<Concept>();
    	
    	// Concepts get labels here as well, equal to their URIs.
    	urlC.setLabel("URL");
    	topicC.setLabel("Topic");
    	
    	domain.add(urlC);
    	range.add(topicC);
    	
    	ObjectProperty hasTopic = new ObjectProperty("hasTopic");
    	DatatypeProperty hasURL = new DatatypeProperty("hasURL");
    	DatatypeProperty hasName = new DatatypeProperty("hasName");
    	
 	    schemaWriter.addConcept(urlC);
    	schemaWriter.addConcept(topicC);
    	
    	schemaWriter.addObjectProperty(hasTopic, domain, range);
    	schemaWriter.addDatatypeProperty(hasURL, domain);
    	// Turns domain into [URL, Topic] so hasName covers both concepts, while hasURL above was
    	// given the list when it held only URL.
    	domain.addAll(range);
    	schemaWriter.addDatatypeProperty(hasName, domain);
    	
    	// The older example stored the name through a hasName value; here it is set as the
    	// object's label, and the URI and label stay on the object until addEntity.
    	KTopic i_blog = new KTopic();
    	i_blog.setURI("blog");
    	i_blog.setLabel("Blogs");
    	
    	KTopic i_news = new KTopic();
    	i_news.setURI("news");
    	i_news.setLabel("News");
    	
    	KURL i_uri1 = new KURL();
    	i_uri1.setURI("uri1");
    	i_uri1.setLabel("Spiegel Online");
    	i_uri1.setUrl("http://www.spiegel.de");
    	i_uri1.addTopic(i_news);
    	
    	KURL i_uri2 = new KURL();
    	i_uri2.setURI("uri2");
    	i_uri2.setLabel("Heise");
    	i_uri2.setUrl("http://www.heise.de");
    	i_uri2.addTopic(i_news);
    	
    	KURL i_uri3 = new KURL();
    	i_uri3.setURI("uri3");
    	i_uri3.setLabel("Bildblog");
    	i_uri3.setUrl("http://www.bildblog.de");
    	i_uri3.addTopic(i_blog);
    	
    	KURL i_uri4 = new KURL();
    	i_uri4.setURI("uri4");
    	i_uri4.setLabel("pkj");
    	i_uri4.setUrl("http://www.pkj.de");
    	i_uri4.addTopic(i_blog);
    	
    	KURL i_uri5 = new KURL();
    	i_uri5.setURI("uri5");
    	i_uri5.setLabel("Niggemeier");
    	i_uri5.setUrl("http://www.sn.de");
    	// uri5 gets both topics and is the only URL entity linked to two.
    	i_uri5.addTopic(i_blog);
    	i_uri5.addTopic(i_news);
    	
    	// add entitys
    	dataWriter.addEntity(i_blog);
    	dataWriter.addEntity(i_news);
    	dataWriter.addEntity(i_uri1);
    	dataWriter.addEntity(i_uri2);
    	dataWriter.addEntity(i_uri3);
    	dataWriter.addEntity(i_uri4);
    	dataWriter.addEntity(i_uri5);
    	
    	
//        query the knowledge base
    	String query = new StringBuilder().append("SELECT ?x WHERE { ?x rdf:type <Topic>}").toString();

        String res = queryReader.executeQuery(query);
    	
        System.out.println("Result: "+res);
        
        // get all concepts
        List<Concept> all = schemaReader.getAllConcepts();
        for (Concept concept : all) {
			System.out.println("Concept: "+concept.getURI());
		}
        
    	System.out.println("Querying.....");
    	// Searches by the full label given to uri5 and prints each hit as URI / label.
    	List<KBEntity> res3 = queryReader.executeKeywordQueryForKBEntities("Niggemeier");
    	
    	System.out.println("Hits: "+res3.size());
    	for (KBEntity kbEntity : res3) {
			System.out.println(kbEntity.getURI()+" / "+kbEntity.getLabel());
		}
    	
        // close kbase
        mm.close();

    }


}
