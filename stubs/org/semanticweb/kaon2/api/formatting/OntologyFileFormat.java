/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.formatting;

/**
 * The file formats an ontology is saved in.
 */
public enum OntologyFileFormat {
	OWL_RDF
}
