package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.deprecated.QueryIndex;

import java.util.List;

/**
 * Answers index queries through the keyword search of the knowledge base.
 */
public class QueryIndexJenaImpl extends AbstractJenaOntModel implements QueryIndex {

	public List<KBEntity> executeQueryOnIndex(String query) {
		// kBase is not declared here, so it comes from AbstractJenaOntModel. The search result is
		// returned as it comes.
		return kBase.searchEntities(query);
	}
}
