package de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions;

/**
 * Checked exception, so every caller has to catch it or declare it.
 */
@SuppressWarnings("serial")
public class KBContentException extends Exception {
	/**
	 * @param message
	 *            the detail message, passed to the super constructor
	 */
	public KBContentException(String message) {
		super(message);
	}
}
