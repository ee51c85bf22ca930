/*
 * Runs SPARQL queries through the KOntoR API on the KAON2 backend, either over several ontology
 * files loaded together or over one test file. main calls testMMM, which calls setupMMM to build a
 * MultiModelManager from eight ontology paths and then ranks query records by click count. testSMM
 * calls setupSMM to open one OWL file with a SingleModelManager, then runs a type query and lists
 * concepts. Each setup method stores its readers in the shared static fields, so a test must run
 * its own setup before it uses them.
 */
package de.gallelor.sbse.kontor.ontology.api.test.misc;

import de.gallelor.sbse.kontor.ontology.api.ModelType;
import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SingleModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.MetadataInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This is just an example how to use the KOntoR API
 * and some tests
 *
 */
public class KAON2SPARQLTest {
	private static SingleModelManager mm;
	private static MultiModelManager mmm;
	private static QueryReader queryReader;
	private static SchemaReader schemaReader;
	
	public static void main(String[] args) {
		testMMM();
	}
	
	
	private static void testMMM() {
		setupMMM();
		
		
    	// Selects the query string and click count of every Query individual, sorted by clicks in
    	// descending order and cut to the first three. Each of the three class and property IRIs
    	// is the query ontology namespace, a '#', and a local name.
    	String query = new StringBuilder().append("")
			.append("SELECT ?qstr ?clicks")
			.append(" WHERE { ?q rdf:type <")
			.append("http://www.team-project.eu/ontologies/query.owl"+"#"+"Query")
			.append("> . ?q <")
			.append("http://www.team-project.eu/ontologies/query.owl"+"#"+"clicks")
			.append("> ?clicks . ?q <")
			.append("http://www.team-project.eu/ontologies/query.owl"+"#"+"queryString")
	    	.append("> ?qstr } ")
	    	.append("ORDER BY DESC(?clicks) ")
	    	.append("LIMIT 3 ")
	    	.toString();

    	System.out.println("Query: "+query);
        // This reader returns one list of strings per result row, unlike executeQuery, which
        // returns a single string.
        List<List<String>> res = mmm.getQueryReader().exectuteQuery(query);
        // Prints Row: on its own line, then the row's values run together with no separator, ended
        // by / EOR.
        for (List<String> row : res) {
			System.out.println("Row: ");
			for (String string : row) {
				System.out.print(string);
			}
			System.out.println(" / EOR");
			
		}
    	
	}
	
	
	private static void testSMM() {
		setupSMM();
		
		
    	String query = new StringBuilder().append("")
			.append("SELECT ?x WHERE { ?x rdf:type <http://www.elronia.de/simpleTestOntology.owl#LargeCountry> }").toString();

        String res = queryReader.executeQuery(query);
    	
        System.out.println("Result: "+res);
        
        // get all concepts
        List<Concept> all = schemaReader.getAllConcepts();
        for (Concept concept : all) {
			System.out.println("Concept: "+concept.getURI());
		}
        
        // close kbase
        mm.close_unsaved();
        
	}
	
	private static void setupMMM() {
		mmm = new MultiModelManager();
		
    	// Eight model infos that differ only in their physical path; they are added in the order
    	// ka, ps, an, co, in, or, te, qu, not the order in which they are declared.
    	ArrayList<ModelInfo> models = new ArrayList<ModelInfo>();
    	
    	// --- TEAM ---
    	ModelInfo an = new MetadataInfo();
    	ModelInfo co = new MetadataInfo();
    	ModelInfo in = new MetadataInfo();
    	ModelInfo ka = new MetadataInfo();
    	ModelInfo or = new MetadataInfo();
    	ModelInfo ps = new MetadataInfo();
    	ModelInfo te = new MetadataInfo();
    	ModelInfo qu = new MetadataInfo();
    	
    	String an_path = "doc/ontology/annotation.owl";
    	String co_path = "doc/ontology/content.owl";
    	String in_path = "doc/ontology/int.owl";
    	String ka_path = "doc/ontology/ka.owl";
    	String or_path = "doc/ontology/org.owl";
    	String ps_path = "doc/ontology/ps.owl";
    	String te_path = "doc/ontology/team.owl";
    	String qu_path = "doc/ontology/query.owl";
    	an.setPhysicalPath(an_path);
    	co.setPhysicalPath(co_path);
    	in.setPhysicalPath(in_path);
    	ka.setPhysicalPath(ka_path);
    	or.setPhysicalPath(or_path);
    	ps.setPhysicalPath(ps_path);
    	te.setPhysicalPath(te_path);
    	qu.setPhysicalPath(qu_path);
    	models.add(ka);
    	models.add(ps);
    	models.add(an);
    	models.add(co);
    	models.add(in);
    	models.add(or);
    	models.add(te);
    	models.add(qu);
    	
    	// The factory is set before createKBase, and the models are added after it.
    	mmm.setKBFactory(new KBFactoryKAON2Impl());
    	mmm.createKBase();
    	mmm.addModelInfo(models);
    	
    	queryReader = mmm.getQueryReader();
    	schemaReader = mmm.getSchemaReader();

	}
	
	private static void setupSMM() {
    	String fname = new String("doc/ontology/test/simpleTestOntology.owl");
    	
    	mm = new SingleModelManager();
    	// define the used kbase implementation (here kaon2)
    	mm.setKBFactory(new KBFactoryKAON2Impl());
    	// init and open a new kbase. choose between open, force open (=throw away old data) or create
    	mm.init(fname, ModelType.OWL_FILE, false);
    	
    	queryReader = mm.getQueryReader();
    	schemaReader = mm.getSchemaReader();

	}

}
