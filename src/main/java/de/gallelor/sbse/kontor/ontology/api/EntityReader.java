package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

/**
 * Resolves labels, namespaces, prefixes and ids for entities.
 */
public interface EntityReader {
	/**
	 * returns the label of the entity uri.
	 */
	public String getLabel(String entityID);

	/**
	 * return the namespace to the prefix.
	 */
	public String getNamespace(String prefix);

	/**
	 * Declared next to getNamespace with the same String prefix signature.
	 */
	public String getNamespaceForPrefix(String prefix);

	public String getPrefix(String ns);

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
