/*
 * Checks the data reader's individual lookups against the test ontology on the base class's
 * default back end. The expected numbers are facts of that file: seven individuals, four of them
 * of type Service, and for myService one datatype property, one outgoing and one incoming object
 * property.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;

import java.net.URI;

public class DataReaderTest extends KOntoRAPIBaseTest {

	public void testGetAllIndividuals() {
		// Counts individuals across all concepts in the loaded file.
		assertEquals(7, super.getDataReader().getAllIndividuals().size());
	}

	public void testGetIndividualsOfType() throws Exception {
		URI uri = new URI(KOntoRAPIBaseTest.conceptService);
		assertEquals(4, super.getDataReader().getIndividualsOfType(uri).size());
	}

	public void testGetIndividual() throws Exception {
		URI uri = new URI(KOntoRAPIBaseTest.individualService);
		Individual i = super.getDataReader().getIndividual(uri);
		assertNotNull(i);
		assertEquals(KOntoRAPIBaseTest.individualService, i.getURI());
	}

	public void testGetRichIndividual() throws Exception {
		URI uri = new URI(KOntoRAPIBaseTest.individualService);
		RichIndividual ri = super.getDataReader().getRichIndividual(uri);
		assertNotNull(ri);
		assertEquals(KOntoRAPIBaseTest.individualService, ri.getURI());
		// The keySet sizes count distinct properties, not values. A property holding several
		// values still counts once.
		assertEquals(1, ri.getDatatypePropertyValues().keySet().size());
		assertEquals(1, ri.getObjectPropertyValuesFrom().keySet().size());
		assertEquals(1, ri.getObjectPropertyValuesTo().keySet().size());
		// Asserting non-null first makes a missing type URI fail here, separately from a wrong
		// type in the equality check below.
		assertNotNull(ri.getType().getURI());
		assertEquals(KOntoRAPIBaseTest.conceptService, ri.getType().getURI());
	}

	public void testGetAllTypesOfIndividual() throws Exception {
		URI uri = new URI(KOntoRAPIBaseTest.individualService);
		// The stated types, Service and Deployable: this back end does not tell direct types
		// apart, so the direct form below gives the same two.
		assertEquals(2, super.getDataReader().getAllTypesOfIndividual(uri)
				.size());
	}

	public void testGetDirectTypesOfIndividual() throws Exception {
		URI uri = new URI(KOntoRAPIBaseTest.individualService);
		assertEquals(super.getDataReader().getDirectTypesOfIndividual(uri)
				.size(), 2);
	}

}
