/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.owl.elements.Individual;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * The individual is a member of the class.
 */
public class ClassMember extends Axiom {
	private final Individual individual;

	public ClassMember(OWLClass description, Individual individual) {
		this.individual = individual;
		state(individual, RDF.type, description.resource());
		declare(description, OWL.Class);
	}

	public Individual getIndividual() {
		return individual;
	}
}
