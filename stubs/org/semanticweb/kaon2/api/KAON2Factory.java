/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.rdf.model.ResourceFactory;

import org.semanticweb.kaon2.api.logic.Constant;
import org.semanticweb.kaon2.api.owl.axioms.ClassMember;
import org.semanticweb.kaon2.api.owl.axioms.DataPropertyDomain;
import org.semanticweb.kaon2.api.owl.axioms.DataPropertyMember;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyDomain;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyMember;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyRange;
import org.semanticweb.kaon2.api.owl.axioms.SubClassOf;
import org.semanticweb.kaon2.api.owl.elements.AnnotationProperty;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.Individual;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;
import org.semanticweb.kaon2.api.owl.elements.ObjectProperty;

/**
 * Makes ontology elements from their URIs, typed constants from Java values, and axioms.
 */
public class KAON2Factory {

	public Individual individual(String uri) {
		return new Individual(uri);
	}

	public OWLClass owlClass(String uri) {
		return new OWLClass(uri);
	}

	public DataProperty dataProperty(String uri) {
		return new DataProperty(uri);
	}

	public ObjectProperty objectProperty(String uri) {
		return new ObjectProperty(uri);
	}

	public AnnotationProperty annotationProperty(String uri) {
		return new AnnotationProperty(uri);
	}

	public Constant constant(Object value) {
		return new Constant(ResourceFactory.createTypedLiteral(value));
	}

	public ClassMember classMember(OWLClass description, Individual individual) {
		return new ClassMember(description, individual);
	}

	public SubClassOf subClassOf(OWLClass subDescription, OWLClass superDescription) {
		return new SubClassOf(subDescription, superDescription);
	}

	public ObjectPropertyDomain objectPropertyDomain(ObjectProperty property, OWLClass domain) {
		return new ObjectPropertyDomain(property, domain);
	}

	public ObjectPropertyRange objectPropertyRange(ObjectProperty property, OWLClass range) {
		return new ObjectPropertyRange(property, range);
	}

	public DataPropertyDomain dataPropertyDomain(DataProperty property, OWLClass domain) {
		return new DataPropertyDomain(property, domain);
	}

	public DataPropertyMember dataPropertyMember(DataProperty property, Individual individual,
			Constant value) {
		return new DataPropertyMember(property, individual, value);
	}

	public ObjectPropertyMember objectPropertyMember(ObjectProperty property, Individual source,
			Individual target) {
		return new ObjectPropertyMember(property, source, target);
	}
}
