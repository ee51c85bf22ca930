/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;
import org.semanticweb.kaon2.api.owl.elements.ObjectProperty;

/**
 * The class is a range of the object property.
 */
public class ObjectPropertyRange extends Axiom {
	public ObjectPropertyRange(ObjectProperty property, OWLClass range) {
		state(property, RDFS.range, range.resource());
		declare(property, OWL.ObjectProperty);
		declare(range, OWL.Class);
	}
}
