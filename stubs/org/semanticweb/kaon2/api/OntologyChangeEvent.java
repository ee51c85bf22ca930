/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

/**
 * One axiom to add to or remove from an ontology.
 */
public class OntologyChangeEvent {
	public enum ChangeType {
		ADD, REMOVE
	}

	private final Axiom axiom;
	private final ChangeType changeType;

	public OntologyChangeEvent(Axiom axiom, ChangeType changeType) {
		this.axiom = axiom;
		this.changeType = changeType;
	}

	public Axiom getAxiom() {
		return axiom;
	}

	public ChangeType getChangeType() {
		return changeType;
	}
}
