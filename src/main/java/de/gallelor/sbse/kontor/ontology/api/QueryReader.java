/*
 * Declares query entry points that take a query string or a subject, predicate and object. They
 * return results as a String, a KBEntity list, or rows of strings.
 */
package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.util.List;

public interface QueryReader {

	public String executeQuery(String query);

	String executeTripleQuery(String subject, String predicate, String object);

	public List<KBEntity> executeQueryForKBEntities(String query);

	public List<KBEntity> executeKeywordQueryForKBEntities(String query);

	/**
	 * Returns a list of rows, each a list of strings.
	 */
	public List<List<String>> exectuteQuery(String query);

}
