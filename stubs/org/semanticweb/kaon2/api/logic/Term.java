/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.logic;

/**
 * A value in a query answer: it prints as its URI or as its literal value.
 */
public interface Term {
}
