/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;
import org.semanticweb.kaon2.api.owl.elements.ObjectProperty;

/**
 * The class is a domain of the object property.
 */
public class ObjectPropertyDomain extends Axiom {
	public ObjectPropertyDomain(ObjectProperty property, OWLClass domain) {
		state(property, RDFS.domain, domain.resource());
		declare(property, OWL.ObjectProperty);
		declare(domain, OWL.Class);
	}
}
