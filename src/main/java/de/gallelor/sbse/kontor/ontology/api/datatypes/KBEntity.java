package de.gallelor.sbse.kontor.ontology.api.datatypes;

import java.util.Objects;

/**
 * Base of all entities read from or written to a knowledge base. Two entities are equal when
 * their URIs are equal.
 */
@SuppressWarnings("serial")
public abstract class KBEntity extends NamedEntity {
	private String id;
	private String namespace;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	/**
	 * The namespace part of the URI, up to and including its last '#' or '/'.
	 */
	public String getPrefix() {
		String uri = getURI();
		return uri.substring(0, Math.max(uri.lastIndexOf('#'), uri.lastIndexOf('/')) + 1);
	}

	@Override
	public boolean equals(Object o) {
		// Compares only URIs, not id, namespace or label, so two entities with null URIs are
		// equal.
		return (o instanceof KBEntity) && Objects.equals(getURI(), ((KBEntity) o).getURI());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getURI());
	}
}
