package de.gallelor.sbse.kontor.ontology.api.datatypes.meta;

/**
 * Maps a short prefix to the namespace it stands for.
 */
public class PrefixMapping {
	/**
	 * The short form, such as "wsdl". EntityReader.getPrefix returns it for a URI in the mapped
	 * namespace.
	 */
	private String prefix;
	private String namespace;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
}
