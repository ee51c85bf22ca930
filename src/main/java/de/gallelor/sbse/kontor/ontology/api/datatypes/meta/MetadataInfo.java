/*
 * Mutable holder that adds a schema URI, a repository URI and a content MIME type to the fields
 * inherited from ModelInfo, each stored as a plain string without any checks.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes.meta;

public class MetadataInfo extends ModelInfo {
	private String schemaUri;
	private String repositoryUri;
	private String contentMimeType;

	public String getSchemaUri() {
		return schemaUri;
	}

	public void setSchemaUri(String schemaUri) {
		this.schemaUri = schemaUri;
	}

	public String getRepositoryUri() {
		return repositoryUri;
	}

	public void setRepositoryUri(String repositoryUri) {
		this.repositoryUri = repositoryUri;
	}

	public String getContentMimeType() {
		return contentMimeType;
	}

	public void setContentMimeType(String contentMimeType) {
		this.contentMimeType = contentMimeType;
	}
}
