/*
 * Callback contract for creating or updating ontology models from collections of model URLs.
 */
package de.gallelor.sbse.kontor.ontology.api.deprecated;

import java.util.Collection;

public interface ModelReactor {
	void createOntoModels(Collection<String> modelUrls);

	void updateOntoModels(Collection<String> modelUrls);
}
