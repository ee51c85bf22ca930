package de.gallelor.sbse.kontor.ontology.api;

/**
 * Basis Interface for a KBFactory
 *
 */
public interface KBFactory {
	/**
	 * The int type is meant to take ModelType constants such as OWL_FILE.
	 */
	public KBase createKBase(String filename, int type);

	public void register(int modelType);

	/**
	 * Builds a KBase with no file name.
	 */
	public KBase createVirtualKBase();
}
