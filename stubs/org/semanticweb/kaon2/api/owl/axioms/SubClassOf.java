/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * The first class is a sub-class of the second.
 */
public class SubClassOf extends Axiom {
	public SubClassOf(OWLClass subDescription, OWLClass superDescription) {
		state(subDescription, RDFS.subClassOf, superDescription.resource());
		declare(subDescription, OWL.Class);
		declare(superDescription, OWL.Class);
	}
}
