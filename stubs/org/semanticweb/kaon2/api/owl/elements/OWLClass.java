/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.owl.elements;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashSet;
import java.util.Set;

import org.semanticweb.kaon2.api.Entity;
import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.Ontology;

/**
 * A named class.
 */
public class OWLClass extends Entity implements Description {
	public OWLClass(String uri) {
		super(uri);
	}

	/**
	 * The named classes stated to be direct sub-classes of this class.
	 */
	public Set<Description> getSubDescriptions(Ontology ontology) throws KAON2Exception {
		Set<Description> classes = new HashSet<Description>();
		for (Resource sub : holders(ontology, RDFS.subClassOf)) {
			if (sub.isURIResource()) {
				classes.add(new OWLClass(sub.getURI()));
			}
		}
		return classes;
	}

	/**
	 * The named classes this class is stated to be a direct sub-class of.
	 */
	public Set<Description> getSuperDescriptions(Ontology ontology) throws KAON2Exception {
		return descriptions(ontology, RDFS.subClassOf);
	}

	/**
	 * The data properties that have this class as a domain.
	 */
	public Set<DataPropertyExpression> getDataPropertiesFrom(Ontology ontology) throws KAON2Exception {
		Set<DataPropertyExpression> properties = new HashSet<DataPropertyExpression>();
		for (Resource property : holders(ontology, RDFS.domain)) {
			if (ontology.getModel().contains(property, RDF.type, OWL.DatatypeProperty)) {
				properties.add(new DataProperty(property.getURI()));
			}
		}
		return properties;
	}

	/**
	 * The object properties that have this class as a domain.
	 */
	public Set<ObjectPropertyExpression> getObjectPropertiesFrom(Ontology ontology) throws KAON2Exception {
		Set<ObjectPropertyExpression> properties = new HashSet<ObjectPropertyExpression>();
		for (Resource property : holders(ontology, RDFS.domain)) {
			if (ontology.getModel().contains(property, RDF.type, OWL.ObjectProperty)) {
				properties.add(new ObjectProperty(property.getURI()));
			}
		}
		return properties;
	}

	/**
	 * The value of the annotation on this class, or null when it has none.
	 */
	public Object getEntityAnnotationValue(Ontology ontology, AnnotationProperty property) throws KAON2Exception {
		for (RDFNode value : values(ontology, property.property())) {
			if (value.isLiteral()) {
				return value.asLiteral().getValue();
			}
		}
		return null;
	}
}
