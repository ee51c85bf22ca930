/*
 * Shared JUnit 3 fixture for the API tests. Before each test, setUp creates a SingleModelManager,
 * gives it the factory from createKBFactory, loads the test OWL file, and then caches the query,
 * schema and data readers and writers that the subclasses reach through the getters. tearDown
 * closes the manager without saving, so every test starts from the unchanged file. The public URI
 * constants name the fixture's concepts, individuals and properties that the subclasses assert
 * against.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.KBFactory;
import de.gallelor.sbse.kontor.ontology.api.ModelManager;
import de.gallelor.sbse.kontor.ontology.api.ModelType;
import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.SingleModelManager;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.impl.kaon2.KBFactoryKAON2Impl;

import java.util.List;

import junit.framework.TestCase;

public class KOntoRAPIBaseTest extends TestCase {

	/**
	 * Replaced in every setUp; the five cached references below belong to this instance only.
	 */
	private SingleModelManager mm;

	private QueryReader queryReader;
	private SchemaReader schemaReader;
	private SchemaWriter schemaWriter;
	private DataReader dataReader;
	private DataWriter dataWriter;

	/**
	 * Tests compare getURI() results against these exact strings.
	 */
	public static final String conceptService = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#Service";
	public static final String conceptLayer = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#ServiceLayer";
	public static final String conceptNewTest = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#NewTestConcept";
	
	public static final String individualService = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#myService";
	public static final String individualLayer = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#dataLayer";
	/**
	 * Not in the loaded file. Tests that add it expect the individual count to grow by one.
	 */
	public static final String individualNewTest = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#newTestIndividual";
	
	public static final String propertyLayer = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#operatesIn";
	public static final String propertyName = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#hasName"; 
	public static final String propertyOwner = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#responsibleFor";
	public static final String propertyOwnerI = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#responsiblePerson";
	public static final String propertyNewData = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#testDatatypePropery";	
	public static final String propertyNewObj = "http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#testObjectProperty";
	
	public void setUp() {
		// A relative path, resolved against the working directory, so the tests must run from the
		// project root.
		String file = "doc/ontology/test/wsdl_schema_and_data.owl";

		mm = new SingleModelManager();
		// The factory is set before init, which loads the file with it. Subclasses switch back end
		// by overriding createKBFactory.
		mm.setKBFactory(createKBFactory());
		mm.init(file, ModelType.OWL_FILE, false);

		// Fetched once after init. The getters below return these cached references, not fresh
		// calls on the manager.
		queryReader = this.mm.getQueryReader();
		schemaReader = this.mm.getSchemaReader();
		schemaWriter = this.mm.getSchemaWriter();
		dataReader = this.mm.getDataReader();
		dataWriter = this.mm.getDataWriter();

	}

	/**
	 * The back end the tests run on.
	 */
	protected KBFactory createKBFactory() {
		// Default back end for every subclass that does not override this method.
		return new KBFactoryKAON2Impl();
	}

	public void tearDown() {
		// Closes without writing back, so one test's writes neither reach the file nor leak into
		// the next test.
		mm.close_unsaved();
	}

	/**
	 * @return the queryReader
	 */
	public QueryReader getQueryReader() {
		return queryReader;
	}

	/**
	 * @return the schemaReader
	 */
	public SchemaReader getSchemaReader() {
		return schemaReader;
	}

	/**
	 * @return the schemaWriter
	 */
	public SchemaWriter getSchemaWriter() {
		return schemaWriter;
	}

	/**
	 * @return the dataReader
	 */
	public DataReader getDataReader() {
		return dataReader;
	}

	/**
	 * @return the dataWriter
	 */
	public DataWriter getDataWriter() {
		return dataWriter;
	}

	/**
	 * @return the mm
	 */
	public ModelManager getModelManager() {
		return mm;
	}
	
	public void printEntities(List<KBEntity> ce) {
		for (KBEntity e : ce) {
			System.out.println("ID: " + e.getURI());
		}
	}
}
