package de.gallelor.sbse.kontor.ontology.api.datatypes;

/**
 * Anything that is known by a URI: the knowledge-base entities as well as the data individuals.
 */
public interface Entity {
	/**
	 * The identity of an entity: KBEntity equality and hashing rest on this value alone.
	 */
	public String getURI();
}
