/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * The class is a domain of the data property.
 */
public class DataPropertyDomain extends Axiom {
	public DataPropertyDomain(DataProperty property, OWLClass domain) {
		state(property, RDFS.domain, domain.resource());
		declare(property, OWL.DatatypeProperty);
		declare(domain, OWL.Class);
	}
}
