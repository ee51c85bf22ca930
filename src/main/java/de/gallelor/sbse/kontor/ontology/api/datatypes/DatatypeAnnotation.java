package de.gallelor.sbse.kontor.ontology.api.datatypes;

/**
 * Annotation that carries a literal value.
 */
@SuppressWarnings("serial")
public class DatatypeAnnotation extends Annotation {

	/**
	 * The literal as a string; null until setValue is called.
	 */
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
