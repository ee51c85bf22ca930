/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.logic.Constant;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.Individual;

/**
 * The individual has the constant as a value of the data property.
 */
public class DataPropertyMember extends Axiom {
	public DataPropertyMember(DataProperty property, Individual individual, Constant value) {
		state(individual, property.property(), value.literal());
		declare(property, OWL.DatatypeProperty);
	}
}
