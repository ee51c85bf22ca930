/*
 * Holds an entity's URI and label as plain mutable fields, both null until set; KBEntity builds
 * its prefix, equality and hash code on this URI.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes;

import java.io.Serializable;

/**
 * An entity with a URI and a human-readable label.
 */
@SuppressWarnings("serial")
public abstract class NamedEntity implements Entity, Serializable {
	private String uri;
	private String label;

	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
