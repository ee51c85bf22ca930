/*
 * Lists the contents of ontologies loaded through the KOntoR API and writes one individual. main
 * runs testMultiModelManager_new, which loads eight ontology files into a MultiModelManager with
 * the Jena factory and prints every individual and concept URI through testReader. It then adds
 * one individual and closes with close_unsaved. testSingleModelManager_new opens one OWL file with
 * the KAON2 factory and prints it through the same testReader.
 */
package de.gallelor.sbse.kontor.ontology.api.test.misc;

import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.ModelType;
import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SingleModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.MetadataInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.util.ArrayList;

public class NewAPIExample {

	/**
	 * Set only by testMultiModelManager_new, to the annotation ontology path;
	 * testSingleModelManager_new declares its own local fname, which hides this field.
	 */
	private static String fname;
	
	public static void main(String[] args) throws Exception {
		testMultiModelManager_new();
		
	}
	
	public static void testMultiModelManager_new() throws Exception {
		
		MultiModelManager mmm = new MultiModelManager();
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
    	
    	fname = "doc/ontology/annotation.owl";
    	String co_path = "doc/ontology/content.owl";
    	String in_path = "doc/ontology/int.owl";
    	String ka_path = "doc/ontology/ka.owl";
    	String or_path = "doc/ontology/org.owl";
    	String ps_path = "doc/ontology/ps.owl";
    	String te_path = "doc/ontology/team.owl";
    	String qu_path = "doc/ontology/query.owl";
    	an.setPhysicalPath(fname);
    	co.setPhysicalPath(co_path);
    	in.setPhysicalPath(in_path);
    	ka.setPhysicalPath(ka_path);
    	or.setPhysicalPath(or_path);
    	ps.setPhysicalPath(ps_path);
    	te.setPhysicalPath(te_path);
    	qu.setPhysicalPath(qu_path);
    	// Models are added in the order ka, ps, an, co, in, or, te, qu.
    	models.add(ka);
    	models.add(ps);
    	models.add(an);
    	models.add(co);
    	models.add(in);
    	models.add(or);
    	models.add(te);
    	models.add(qu);
		
		// Unlike the other examples, this one uses the Jena backend; setKBFactory comes before
		// createKBase and addModelInfo.
		mmm.setKBFactory(new KBFactoryJenaImpl());
		mmm.createKBase();
		mmm.addModelInfo(models);
        
        // listing individuals and concepts
        testReader(mmm.getDataReader(),mmm.getSchemaReader());
        
        // writing
        mmm.getDataWriter().addIndividual(new Individual("ProForma"), new Concept("http://www.team-project.eu/ontologies/ps.owl#Error"));
		
		// close
        mmm.close_unsaved();
	}

	public static void testSingleModelManager_new() throws Exception {
		
		// load file and create model manager
    	String fname = new String("doc/ontology/test/wsdl_schema_and_data.owl");
    	SingleModelManager mm = new SingleModelManager();
    	// define the used kbase implementation (here kaon2)
    	mm.setKBFactory(new KBFactoryKAON2Impl());
    	// init and open a new kbase. choose between open, force open (=throw away old data) or create
    	mm.init(fname, ModelType.OWL_FILE, false);
    	  
        // listing individuals and concepts
        testReader(mm.getDataReader(),mm.getSchemaReader());

	}
	
	/**
	 * Prints the URI of every individual from the data reader, then the URI of every concept from
	 * the schema reader, each under its own header.
	 */
	public static void testReader(DataReader dr, SchemaReader sr) {
		System.out.println("============ Individuals ==============");
        for (Individual i : dr.getAllIndividuals()) {
			System.out.println("ID: "+i.getURI());
		}
        
        System.out.println("============ Concepts ==============");
        for (Concept c : sr.getAllConcepts()) {
			System.out.println("ID: "+c.getURI());
		}
        
        System.out.println("============ ModelDump ==============");
	}
}
