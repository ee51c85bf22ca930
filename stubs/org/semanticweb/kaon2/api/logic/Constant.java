/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.logic;

import com.hp.hpl.jena.rdf.model.Literal;

/**
 * A typed literal value.
 */
public class Constant implements Term {
	private final Literal literal;

	public Constant(Literal literal) {
		this.literal = literal;
	}

	public Literal literal() {
		return literal;
	}

	public Object getValue() {
		return literal.getValue();
	}

	@Override
	public String toString() {
		return literal.getLexicalForm();
	}
}
