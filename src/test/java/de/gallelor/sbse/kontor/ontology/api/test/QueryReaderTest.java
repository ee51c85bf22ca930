/*
 * Runs select queries and a triple query through the query reader, each asking for individuals of
 * type Service. Two tests only require a non-null result string. The entity query must return the
 * four Service individuals that the data reader also reports.
 */
package de.gallelor.sbse.kontor.ontology.api.test;

import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.util.List;

public class QueryReaderTest extends KOntoRAPIBaseTest {

	String qpre = "";

	public void testExecuteQuery() {
		String query = qpre + "SELECT ?x WHERE {?x rdf:type "
				+ "<" + KOntoRAPIBaseTest.conceptService + ">"
				+ "}";
		System.out.println("Query: " + query);
		String res = super.getQueryReader().executeQuery(query);
		System.out.println("Res: " + res);
		assertNotNull(res);
	}

	public void testExecuteTripleQuery() {
		// Subject, predicate and object are passed as separate terms. Here the concept URI is
		// given bare, without the angle brackets the full query uses.
		String res = super.getQueryReader().executeTripleQuery("?x",
				"rdf:type", KOntoRAPIBaseTest.conceptService);
		System.out.println("Res: " + res);
		assertNotNull(res);
	}

	public void testExecuteQueryForKBEntities() {

		String query = qpre + "SELECT ?x WHERE {?x rdf:type "
				+ "<" + KOntoRAPIBaseTest.conceptService + ">"
				+ "}";

		List<KBEntity> ce = super.getQueryReader().executeQueryForKBEntities(
				query);
		System.out.println("Size: " + ce.size());
		// Four, the same count that getIndividualsOfType gives for Service.
		assertEquals(4, ce.size());
	}
}
