/*
 * Contract that runs a query string against an index and returns the matching knowledge-base
 * entities.
 */
package de.gallelor.sbse.kontor.ontology.api.deprecated;

import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.util.List;

public interface QueryIndex {
	List<KBEntity> executeQueryOnIndex(String query);
}
