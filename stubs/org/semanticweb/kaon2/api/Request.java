/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.semanticweb.kaon2.api.owl.axioms.ClassMember;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.Individual;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;
import org.semanticweb.kaon2.api.owl.elements.ObjectProperty;

/**
 * Asks an ontology and its imports for its declared classes, object and data properties, its
 * individuals, or its class memberships (condition "description": the class).
 */
public class Request<T> {
	private final Ontology ontology;
	private final Class<T> type;
	private final Map<String, Object> conditions = new HashMap<String, Object>();

	Request(Ontology ontology, Class<T> type) {
		this.ontology = ontology;
		this.type = type;
	}

	public void setCondition(String name, Object value) {
		conditions.put(name, value);
	}

	public Set<T> get() throws KAON2Exception {
		return getAll();
	}

	public Set<T> getAll() throws KAON2Exception {
		Set<T> result = new HashSet<T>();
		Object description = conditions.get("description");
		for (Statement s : ontology.getModel().listStatements(null, RDF.type, (RDFNode) null).toList()) {
			if (!s.getSubject().isURIResource() || !s.getObject().isURIResource()
					|| Ontology.isVocabulary(s.getSubject().getURI())) {
				continue;
			}
			String subject = s.getSubject().getURI();
			String kind = s.getResource().getURI();
			Object answer = null;
			if (type == OWLClass.class && kind.equals(OWL.Class.getURI())) {
				answer = new OWLClass(subject);
			} else if (type == ObjectProperty.class && kind.equals(OWL.ObjectProperty.getURI())) {
				answer = new ObjectProperty(subject);
			} else if (type == DataProperty.class && kind.equals(OWL.DatatypeProperty.getURI())) {
				answer = new DataProperty(subject);
			} else if (Ontology.isVocabulary(kind)) {
				continue;
			} else if (type == Individual.class) {
				answer = new Individual(subject);
			} else if (type == ClassMember.class
					&& (description == null || description.equals(new OWLClass(kind)))) {
				answer = new ClassMember(new OWLClass(kind), new Individual(subject));
			}
			if (answer != null) {
				result.add(type.cast(answer));
			}
		}
		return result;
	}
}
