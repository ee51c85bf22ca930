package de.gallelor.sbse.kontor.ontology.api.test.misc;

import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.MetadataInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.util.ArrayList;

/**
 * A little test class to try setting a new value
 * to an datatypeProperty of an existing individual.
 */
public class ValueSetterTest
{
	/**
	 * Shared by all static helpers; it is only usable after setup_mmm() has run.
	 */
	private static MultiModelManager mmm;

	/**
	 * Expects the eight ontology files to exist at the fixed paths in setup_mmm().
	 */
	public static void main( String[] args ) throws Exception
	{
		setup_mmm();

		// Create an individual 
		Individual p = new Individual( "myQueryXX" );

		// Specify the full URI of the property to be added
		DatatypeProperty dp = new DatatypeProperty( "http://www.team-project.eu/ontologies/query.owl#clicks" );
		
		// Write the individual to the model base, including the query and the value of the property
		mmm.getDataWriter().addIndividual( p, new Concept( "http://www.team-project.eu/ontologies/query.owl#Query" ) );
		// The value is added only after the individual exists with its Query concept, so myValue()
		// can find it by the short name "myQueryXX".
		mmm.getDataWriter().addValue( p, dp, 5 );
		

		for( Individual i: mmm.getDataReader().getAllIndividuals() )
		{
			System.out.println( "Ind: "+i.getURI() );
		}

		int v = myValue();
		System.out.println( "Clicks before: "+v );

		// setValue receives the value just read as the old value and that value plus 7 as the new
		// one, so 5 read here should read back as 12.
		incrementMyValue(v);

		v = myValue();
		System.out.println( "Clicks after: "+v );

		// The run closes without saving, so the added individual and both click values stay out of
		// the ontology files and each run starts again from 5.
		mmm.close_unsaved();
	}

	/**
	 * Get the value from the clicks property for the individual myQueryXX
	 * 
	 * @return The current value of myQueryXX
	 */
	private static int myValue() throws Exception
	{
		// The individual is looked up by its plain name while the property needs its full URI,
		// matching how main() created both.
		return mmm.getDataReader().getValue( "myQueryXX", "http://www.team-project.eu/ontologies/query.owl#clicks" );
	}

	/**
	 * Increment the current value of myQueryXX by 7.
	 */
	private static void incrementMyValue( int i) throws Exception
	{
		mmm.getDataWriter().setValue( new Individual( "myQueryXX" ), new DatatypeProperty( "http://www.team-project.eu/ontologies/query.owl#clicks" ), i, i+7  );
	}

	/**
	 * Set up the MultiModelManager.
	 */
	private static void setup_mmm()
	{
		// Create a new MMM
		mmm = new MultiModelManager();
		ArrayList<ModelInfo> mil = new ArrayList<ModelInfo>();
		// Create a new MetadataInfo object. ModelInfo are objects that describe an ontology model.
		ModelInfo meta1 = new MetadataInfo();
		ModelInfo meta2 = new MetadataInfo();
		ModelInfo meta3 = new MetadataInfo();
		ModelInfo meta4 = new MetadataInfo();
		ModelInfo meta5 = new MetadataInfo();
		ModelInfo meta6 = new MetadataInfo();
		ModelInfo meta7 = new MetadataInfo();
		ModelInfo meta8 = new MetadataInfo();

		// ModelInfo need to get path information to show where to read the ontology file from.
		// This is done by the setPhysicalPath method.
		String ontoPath1 = "doc/ontology/annotation.owl";
		String ontoPath2 = "doc/ontology/content.owl";
		String ontoPath3 = "doc/ontology/int.owl";
		String ontoPath4 = "doc/ontology/ka.owl";
		String ontoPath5 = "doc/ontology/org.owl";
		String ontoPath6 = "doc/ontology/ps.owl";
		String ontoPath7 = "doc/ontology/team.owl";
		String ontoPath8 = "doc/ontology/query.owl";

		meta1.setPhysicalPath(ontoPath1);
		meta2.setPhysicalPath(ontoPath2);
		meta3.setPhysicalPath(ontoPath3);
		meta4.setPhysicalPath(ontoPath4);
		meta5.setPhysicalPath(ontoPath5);
		meta6.setPhysicalPath(ontoPath6);
		meta7.setPhysicalPath(ontoPath7);
		meta8.setPhysicalPath(ontoPath8);

		// Put all ModelInfo in a list
		mil.add(meta4);
		mil.add(meta6);
		mil.add(meta1);
		mil.add(meta2);
		mil.add(meta3);
		mil.add(meta5);
		mil.add(meta7);
		mil.add(meta8);

		// Set the KBFactory to be used.
		mmm.setKBFactory(new KBFactoryKAON2Impl());

		// Create a KBase and populate with all described ontology models
		mmm.createKBase();
		// The models are added only after createKBase(), which needs the KBFactory set first; they
		// are added in list order, not in the order of their paths.
		mmm.addModelInfo(mil);
	}
}
