package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

/**
 * Resolves labels, namespaces, prefixes and ids for entities.
 */
public interface EntityReader {
	/**
	 * returns the label of the entity uri.
	 */
	public String getLabel(String uri);

	/**
	 * return the namespace of the uri.
	 */
	public String getNamespace(String uri);

	public String getNamespaceForPrefix(String prefix);

	public String getPrefix(String uri);

	/**
	 * Takes a URI as a String rather than a java.net.URI.
	 */
	public String getId(String uri);

	/**
	 * returns the resource entity corresponding to an uri.
	 */
	public KBEntity getResource(java.net.URI uri);

	/**
	 * returns the rich resource entity corresponding to an uri.
	 */
	public KBEntity getRichResource(java.net.URI uri);
}
