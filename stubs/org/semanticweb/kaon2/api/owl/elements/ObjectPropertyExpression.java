/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

/**
 * Implemented by the named elements of this kind.
 */
public interface ObjectPropertyExpression {
}
