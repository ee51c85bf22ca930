/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

/**
 * Raised when an ontology cannot be read, written or queried.
 */
@SuppressWarnings("serial")
public class KAON2Exception extends Exception {
	public KAON2Exception(String message) {
		super(message);
	}
}
