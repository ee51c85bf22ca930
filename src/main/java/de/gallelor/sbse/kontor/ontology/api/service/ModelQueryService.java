package de.gallelor.sbse.kontor.ontology.api.service;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;

import java.util.List;

/**
 *Provide methods for SPARQL queries.
 *
 */

public interface ModelQueryService {

	// SPARQL Query
	/**
	 * Execute a SPARQL query and returns the result
	 * @param sparql
	 * @return
	 */
	public String executeQuery(String sparql);

	/**
	 * Execute a SPARQL Triple query and returns the result
	 * @param s
	 * @param p
	 * @param o
	 * @return
	 */
	public String executeTripleQuery(String s, String p, String o);
	/**
	 * Expecting a query that follow the thematic role pattern. Returns a list of Fact's
	 * @param sparql
	 * @return
	 * @throws SecurityException
	 */
	public List<KBEntity> executeQueryForKBEntities(String sparql)
			throws SecurityException;

	/**
	 * Runs a lookup by index key instead of by a SPARQL string; the result has the same element
	 * type as executeQueryForKBEntities.
	 */
	public List<KBEntity> executeQueryOnIndex(String indexKey)
			throws SecurityException;

	/**
	 * Method to query the model entities for the given individual and object Property
	 *
	 * @param i        The individual
	 * @param propName The name of the property
	 * @param recurse  Whether to recurse
	 * @return List of {@link KBEntity}
	 */
	public List<KBEntity> findObjectPropertyForIndividual(Individual i, String propName, boolean recurse);
	/**
	 * Method to query the model entities for the given object Property.
	 * @param property The object property
	 * @return List of {@link KBEntity}
	 */
	public List<KBEntity> findEntitiesForObjectProperty(ObjectProperty property, String key, boolean recurse);
}
