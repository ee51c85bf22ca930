/*
 * Checks the schema reader's concept and property lookups against the test ontology on the base
 * class's default back end. The expected numbers are facts of that file: 21 concepts, 17 object
 * properties and 4 datatype properties. Service has one sub concept, one super concept, three
 * object properties, three datatype properties and four individuals. Each rich lookup for a
 * concept must return as many items as the plain one, with domain and range details added.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichDatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;

import java.net.URI;
import java.util.List;

public class SchemaReaderTest extends KOntoRAPIBaseTest {

	public void testGetAllConcepts() {
		assertEquals(21, super.getSchemaReader().getAllConcepts().size());
	}

	public void testGetAllConceptsForNS_URI() throws Exception {
		// Two of the 21 concepts are expected under this namespace URI.
		URI nsuri = new URI("http://www.gallelor.de/ontologies/");
		List<Concept> ce = super.getSchemaReader().getAllConceptsForNS(nsuri);
		for (KBEntity e : ce) {
			System.out.println("ID: " + e.getURI());
		}
		System.out.println("Size NS_URI: " + ce.size());
		assertEquals(2, ce.size());
	}

	public void testGetAllConceptsForNS_String() {
		// The String overload must agree with the URI overload above for the same namespace,
		// returning two concepts.
		List<Concept> ce = super.getSchemaReader().getAllConceptsForNS(
				"http://www.gallelor.de/ontologies/");
		for (KBEntity e : ce) {
			System.out.println("ID: " + e.getURI());
		}
		System.out.println("Size NS_String: " + ce.size());
		assertEquals(2, ce.size());
	}

	public void testGetConcept() throws Exception {
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		Concept c = super.getSchemaReader().getConcept(cu);
		assertNotNull(c);
		assertEquals(KOntoRAPIBaseTest.conceptService, c.getURI());
	}

	public void testGetRichConcept() throws Exception {
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		RichConcept rc = super.getSchemaReader().getRichConcept(cu);
		assertNotNull(rc);
		assertEquals(KOntoRAPIBaseTest.conceptService, rc.getURI());
		// Four individuals, the same count the data reader gives for Service.
		assertEquals(4, rc.getIndividuals().size());
	}

	public void testGetSubConcepts() throws Exception {
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		// Expects the same count as the direct form below; the fixture gives Service one sub
		// concept either way.
		List<Concept> c = super.getSchemaReader().getSubConcepts(cu);
		System.out.println("Size: " + c.size());
		assertEquals(1, c.size());
	}

	public void testGetDirectSubConcepts() throws Exception {
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		List<Concept> c = super.getSchemaReader().getDirectSubConcepts(cu);
		System.out.println("Size: " + c.size());
		assertEquals(1, c.size());
	}

	public void testGetSuperConcepts() throws Exception {
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		// Expects the same count as the direct form below: one super concept for Service.
		List<Concept> c = super.getSchemaReader().getSuperConcepts(cu);
		System.out.println("Size: " + c.size());
		assertEquals(1, c.size());
	}

	public void testGetDirectSuperConcepts() throws Exception {
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		List<Concept> c = super.getSchemaReader().getDirectSuperConcepts(cu);
		System.out.println("Size: " + c.size());
		assertEquals(1, c.size());
	}

	public void testGetObjectProperty() throws Exception {
		URI pu = new URI(KOntoRAPIBaseTest.propertyOwner);
		ObjectProperty p = super.getSchemaReader().getObjectProperty(pu);
		// A lookup by URI must return a property carrying that same URI.
		assertEquals(KOntoRAPIBaseTest.propertyOwner, p.getURI());
	}

	public void testGetAllObjectProperties() {
		assertEquals(17, super.getSchemaReader().getAllObjectProperties().size());
	}

	public void testGetObjectPropertiesForConcept() throws Exception {
		List<ObjectProperty> op;
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		op = super.getSchemaReader().getObjectPropertiesForConcept(cu);
		System.out.println("Size of SeriviceProperties: " + op.size());
		// The rich form for Service below must return the same three properties.
		assertEquals(3, op.size());
	}

	public void testRichObjectProperty() throws Exception {
		URI pu = new URI(KOntoRAPIBaseTest.propertyOwner);
		RichObjectProperty p = super.getSchemaReader().getRichObjectProperty(pu);
		assertEquals(KOntoRAPIBaseTest.propertyOwner, p.getURI());
		// responsibleFor has one domain concept and one range concept.
		assertEquals(1, p.getDomainConcepts().size());
		assertEquals(1, p.getRangeConcepts().size());
	}

	public void testGetRichObjectPropertiesForConcept() throws Exception {
		List<RichObjectProperty> op;
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		op = super.getSchemaReader().getRichObjectPropertiesForConcept(cu);
		assertEquals(3, op.size());
	}

	public void testGetDatatypeProperty() throws Exception {
		URI pu = new URI(KOntoRAPIBaseTest.propertyName);
		DatatypeProperty p = super.getSchemaReader().getDatatypeProperty(pu);
		assertEquals(KOntoRAPIBaseTest.propertyName, p.getURI());
	}

	public void testGetAllDatatypeProperties() {
		// The three datatype properties of Service and the meta.owl#category annotation property.
		assertEquals(4, super.getSchemaReader().getAllDatatypeProperties().size());
	}

	public void testGetDatatypePropertiesForConcept() throws Exception {
		List<DatatypeProperty> dp;
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		dp = super.getSchemaReader().getDatatypePropertiesForConcept(cu);
		// The same three datatype properties of Service that are counted among the four overall.
		assertEquals(3, dp.size());
	}

	public void testGetRichDatatypeProperty() throws Exception {
		URI pu = new URI(KOntoRAPIBaseTest.propertyName);
		RichDatatypeProperty p = super.getSchemaReader().getRichDatatypeProperty(pu);
		assertEquals(KOntoRAPIBaseTest.propertyName, p.getURI());
		// hasName lists two domain concepts, so it applies to a concept besides Service, and it
		// has one data range.
		assertEquals(2, p.getDomainConcepts().size());
		assertEquals(1, p.getDataRange().size());
	}

	public void testGetRichDatatypePropertiesForConcept() throws Exception {
		List<RichDatatypeProperty> dp;
		URI cu = new URI(KOntoRAPIBaseTest.conceptService);
		dp = super.getSchemaReader().getRichDatatypePropertiesForConcept(cu);
		// The rich form returns the same three datatype properties as the plain form above.
		assertEquals(3, dp.size());
	}
}
