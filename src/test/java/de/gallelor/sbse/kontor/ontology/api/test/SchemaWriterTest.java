/*
 * Checks the schema writer by writing one schema element and reading it back through the schema
 * reader, both obtained from the inherited KOntoRAPIBaseTest helpers. Each test works on URIs in
 * the wsdl_schema_and_data ontology namespace. Where the count matters, a test takes the concept
 * list before writing, then writes, then compares URIs and membership in the reader's results.
 * Tests that add NewTestConcept expect the concept count to grow by exactly one, so they need a
 * model in which that concept is absent.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

///////////////////////////////////////////////////////////
//  SchemaWriterTest.java
//  Implementation of the Class SchemaWriterTest
///////////////////////////////////////////////////////////


public class SchemaWriterTest extends KOntoRAPIBaseTest{
	
	
	public void testAddConcept() throws Exception {
		List<Concept> concepts = getSchemaReader().getAllConcepts();
		
		Concept c1 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#NewTestConcept");
		getSchemaWriter().addConcept(c1);
		List<Concept> conceptsNew = getSchemaReader().getAllConcepts();
		Concept cnew = getSchemaReader().getConcept(new URI(c1.getURI()));
		
		// For example, 12 concepts before the write must give 13 after; if the URI already
		// existed, the count would stay the same and this fails.
		assertEquals(concepts.size()+1, conceptsNew.size());
		assertEquals(c1.getURI(), cnew.getURI());
		
	}

	public void testAddConcept2() throws Exception {
		List<Concept> concepts = getSchemaReader().getAllConcepts();
		
		Concept c1 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#NewTestConcept");
		Concept c2 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#Service");
		// Passes Service along with the new concept, yet the count must still rise by only one, so
		// Service must already be in the model.
		getSchemaWriter().addConcept(c1, c2);
		List<Concept> conceptsNew = getSchemaReader().getAllConcepts();
		RichConcept cnew = getSchemaReader().getRichConcept(new URI(c1.getURI()));
		
		assertEquals(concepts.size()+1, conceptsNew.size());
		assertEquals(c1.getURI(), cnew.getURI());
		
	}


	/**
	 * The new concept comes in as a sub concept of Service.
	 */
	public void testAddSuperConcept() throws Exception {
		List<Concept> concepts = getSchemaReader().getAllConcepts();
		Concept c1 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#NewTestConcept");
		Concept c2 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#Service");
		getSchemaWriter().addSuperConcept(c1, c2);
		List<Concept> conceptsNew = getSchemaReader().getAllConcepts();
		RichConcept cnewc1 = getSchemaReader().getRichConcept(new URI(c1.getURI()));
		RichConcept cnewc2 = getSchemaReader().getRichConcept(new URI(c2.getURI()));

		assertEquals(concepts.size()+1, conceptsNew.size());
		assertEquals(c1.getURI(), cnewc1.getURI());
		// Requires Service to have individuals in the loaded data.
		assertTrue(cnewc2.getIndividuals().size() > 0);
		// Checks the link in both directions; contains compares the reader's Concept objects with
		// the ones built here.
		assertTrue(getSchemaReader().getSuperConcepts(new URI(c1.getURI())).contains(c2));
		assertTrue(getSchemaReader().getSubConcepts(new URI(c2.getURI())).contains(c1));
	}

	
	public void testAddObjectProperty() throws Exception {
		Concept c1 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#ServiceLayer");
		Concept c2 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#Service");
		
		List<Concept> domain = new ArrayList<Concept>();
		List<Concept> range = new ArrayList<Concept>();
		domain.add(c1);
		range.add(c2);
		
		ObjectProperty op1 = new ObjectProperty("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#testObjectProperty");
		getSchemaWriter().addObjectProperty(op1,domain,range);
		
		RichConcept cnew = getSchemaReader().getRichConcept(new URI(c1.getURI()));
		ObjectProperty op = getSchemaReader().getObjectProperty(new URI(op1.getURI()));
		
		
		assertEquals(op1.getURI(), op.getURI());
		// The new property must appear among the object properties leaving ServiceLayer, the
		// single concept in its domain.
		assertTrue(cnew.getObjectPropertiesFrom().contains(op1));

	}

	
	public void testAddDatatypeProperty() throws Exception {
		Concept c1 = new Concept("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#Service");
		
		List<Concept> domain = new ArrayList<Concept>();
		domain.add(c1);
		
		DatatypeProperty dp = new DatatypeProperty("http://www.gallelor.de/ontologies/wsdl_schema_and_data.owl#testDatatypePropery");
		getSchemaWriter().addDatatypeProperty(dp, domain);
		
		RichConcept cnew = getSchemaReader().getRichConcept(new URI(c1.getURI()));
		DatatypeProperty dp2 = getSchemaReader().getDatatypeProperty(new URI(dp.getURI()));
		
		
		assertEquals(dp.getURI(), dp2.getURI());
		// Likewise, the datatype property must show up on Service, its only domain concept.
		assertTrue(cnew.getDatatypeProperties().contains(dp));

	}

}
