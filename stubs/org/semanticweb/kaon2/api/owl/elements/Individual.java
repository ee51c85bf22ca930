/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.semanticweb.kaon2.api.Entity;
import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.Ontology;
import org.semanticweb.kaon2.api.logic.Constant;
import org.semanticweb.kaon2.api.logic.Term;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyMember;

/**
 * A named individual; in query answers it is the term for a URI.
 */
public class Individual extends Entity implements Term {
	public Individual(String uri) {
		super(uri);
	}

	/**
	 * The classes this individual is stated to be a member of.
	 */
	public Set<Description> getDescriptionsMemberOf(Ontology ontology) throws KAON2Exception {
		return descriptions(ontology, RDF.type);
	}

	public Map<DataPropertyExpression, Set<Constant>> getDataPropertyValues(Ontology ontology) throws KAON2Exception {
		Map<DataPropertyExpression, Set<Constant>> values = new HashMap<DataPropertyExpression, Set<Constant>>();
		for (Statement s : ontology.getModel().listStatements(resource(), null, (RDFNode) null).toList()) {
			if (s.getObject().isLiteral()
					&& ontology.getModel().contains(s.getPredicate(), RDF.type, OWL.DatatypeProperty)) {
				DataProperty property = new DataProperty(s.getPredicate().getURI());
				if (!values.containsKey(property)) {
					values.put(property, new HashSet<Constant>());
				}
				values.get(property).add(new Constant(s.getLiteral()));
			}
		}
		return values;
	}

	/**
	 * The value of the data property on this individual, or null when it has none.
	 */
	public Constant getDataPropertyValue(Ontology ontology, DataProperty property) throws KAON2Exception {
		for (RDFNode value : values(ontology, property.property())) {
			if (value.isLiteral()) {
				return new Constant(value.asLiteral());
			}
		}
		return null;
	}

	/**
	 * The object property members in which this individual is the source.
	 */
	public Set<ObjectPropertyMember> getObjectPropertyMembersFrom(Ontology ontology) throws KAON2Exception {
		Set<ObjectPropertyMember> members = new HashSet<ObjectPropertyMember>();
		for (Statement s : ontology.getModel().listStatements(resource(), null, (RDFNode) null).toList()) {
			if (s.getObject().isURIResource()
					&& ontology.getModel().contains(s.getPredicate(), RDF.type, OWL.ObjectProperty)) {
				members.add(new ObjectPropertyMember(new ObjectProperty(s.getPredicate().getURI()), this,
						new Individual(s.getResource().getURI())));
			}
		}
		return members;
	}

	/**
	 * The object property members in which this individual is the target.
	 */
	public Set<ObjectPropertyMember> getObjectPropertyMembersTo(Ontology ontology) throws KAON2Exception {
		Set<ObjectPropertyMember> members = new HashSet<ObjectPropertyMember>();
		for (Statement s : ontology.getModel().listStatements(null, null, resource()).toList()) {
			if (s.getSubject().isURIResource()
					&& ontology.getModel().contains(s.getPredicate(), RDF.type, OWL.ObjectProperty)) {
				members.add(new ObjectPropertyMember(new ObjectProperty(s.getPredicate().getURI()),
						new Individual(s.getSubject().getURI()), this));
			}
		}
		return members;
	}
}
