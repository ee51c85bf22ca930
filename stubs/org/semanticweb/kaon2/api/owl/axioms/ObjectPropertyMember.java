/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.axioms;

import com.hp.hpl.jena.vocabulary.OWL;

import org.semanticweb.kaon2.api.Axiom;
import org.semanticweb.kaon2.api.owl.elements.Individual;
import org.semanticweb.kaon2.api.owl.elements.ObjectProperty;

/**
 * The source individual is related to the target individual through the object property.
 */
public class ObjectPropertyMember extends Axiom {
	private final ObjectProperty property;
	private final Individual source;
	private final Individual target;

	public ObjectPropertyMember(ObjectProperty property, Individual source, Individual target) {
		this.property = property;
		this.source = source;
		this.target = target;
		state(source, property.property(), target.resource());
		declare(property, OWL.ObjectProperty);
	}

	public ObjectProperty getObjectProperty() {
		return property;
	}

	public Individual getSourceIndividual() {
		return source;
	}

	public Individual getTargetIndividual() {
		return target;
	}
}
