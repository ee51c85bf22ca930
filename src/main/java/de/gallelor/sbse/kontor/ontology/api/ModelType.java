/*
 * Holds int model-type constants; the only one shown, OWL_FILE, has the value 0.
 */
package de.gallelor.sbse.kontor.ontology.api;

public interface ModelType {
	public static final int OWL_FILE = 0;
}
