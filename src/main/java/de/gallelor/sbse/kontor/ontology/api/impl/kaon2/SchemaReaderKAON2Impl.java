/*
 * Reads the schema of the knowledge base's KAON2 ontology and turns its classes and properties
 * into the API's own Concept, DatatypeProperty, ObjectProperty and rich value objects. Each method
 * fetches the ontology from the shared KBaseKAON2Impl at call time rather than keeping its own
 * copy. The list methods query the ontology through entity requests or per-class lookups, while
 * the single-item getters build a KAON2 entity from the factory by URI. A KAON2Exception is
 * printed and whatever was collected so far is returned, so an empty list can mean either no
 * results or a failed lookup.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichDatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.KAON2Manager;
import org.semanticweb.kaon2.api.Ontology;
import org.semanticweb.kaon2.api.Request;
import org.semanticweb.kaon2.api.owl.elements.AnnotationProperty;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.DataPropertyExpression;
import org.semanticweb.kaon2.api.owl.elements.DataRange;
import org.semanticweb.kaon2.api.owl.elements.Description;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;
import org.semanticweb.kaon2.api.owl.elements.ObjectPropertyExpression;

public class SchemaReaderKAON2Impl implements SchemaReader {

	// The dataset we operate on
	private KBaseKAON2Impl kBase;

	/**
	 * The rdfs:label annotation property, created once for the class and shared by getSubConcepts
	 * and getSuperConcepts to read human-readable labels.
	 */
	final static AnnotationProperty labelProperty = KAON2Manager.factory()
			.annotationProperty("http://www.w3.org/2000/01/rdf-schema#label");

	/**
	 * Only the knowledge base is stored, not its ontology, so every call sees the ontology the
	 * knowledge base holds at that moment, including imports added through addImports.
	 */
	public SchemaReaderKAON2Impl(KBaseKAON2Impl vkBase) {
		this.kBase = vkBase;
	}

	/**
	 * Lists every OWL class the entity request returns, setting the URI and a label derived from
	 * it; no rdfs:label annotation is read here.
	 */
	public List<Concept> getAllConcepts() {
		List<Concept> genericConcepts = new ArrayList<Concept>();
		Ontology ontology = kBase.getOntology();
		Request<OWLClass> owlClasses = ontology
				.createEntityRequest(OWLClass.class);
		try {
			Set<OWLClass> owlClassesSet = owlClasses.getAll();
			for (org.semanticweb.kaon2.api.owl.elements.OWLClass kaonConcept : owlClassesSet) {
				Concept vKConcept = new Concept();
				String uri = kaonConcept.getURI();
				vKConcept.setURI(uri);
				// the label is the local name after the '#', if there is one
				String label = uri;
				if (uri.indexOf("#") > 0)
					label = uri.substring(uri.indexOf("#") + 1, uri.length());
				vKConcept.setLabel(label);

				genericConcepts.add(vKConcept);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return genericConcepts;
	}

	/**
	 * Loads all concepts and then drops those whose prefix is not exactly the namespace's string
	 * form, so the namespace must be spelled the same way getPrefix reports it.
	 */
	public List<Concept> getAllConceptsForNS(URI namespace) {
		List<Concept> allConcepts = getAllConcepts();
		Iterator<Concept> conceptIt = allConcepts.iterator();
		while (conceptIt.hasNext()) {
			Concept concept = conceptIt.next();
			// Removal goes through the iterator, which is what allows the list to be filtered
			// while it is being walked.
			if (!concept.getPrefix().equals(namespace.toString()))
				conceptIt.remove();
		}
		return allConcepts;
	}

	/**
	 * Same filter as the URI variant, but it compares the given string directly.
	 */
	public List<Concept> getAllConceptsForNS(String namespace) {
		List<Concept> allConcepts = getAllConcepts();
		Iterator<Concept> conceptIt = allConcepts.iterator();
		while (conceptIt.hasNext()) {
			Concept concept = conceptIt.next();
			if (!concept.getPrefix().equals(namespace))
				conceptIt.remove();
		}
		return allConcepts;
	}

	/**
	 * Only the URI of each data property is copied; label, domain and range stay unset on the
	 * returned objects.
	 */
	public List<DatatypeProperty> getAllDatatypeProperties() {
		List<DatatypeProperty> datatypeProperties = new ArrayList<DatatypeProperty>();
		Ontology ontology = kBase.getOntology();
		Request<org.semanticweb.kaon2.api.owl.elements.DataProperty> dataPropertiesRequest = ontology
				.createEntityRequest(DataProperty.class);
		try {
			Set<DataProperty> kDataPropertiesSet = dataPropertiesRequest.get();
			for (org.semanticweb.kaon2.api.owl.elements.DataProperty kDataProperty : kDataPropertiesSet) {
				DatatypeProperty vDataProperty = new DatatypeProperty();
				String uri = kDataProperty.getURI();
				vDataProperty.setURI(uri);
				datatypeProperties.add(vDataProperty);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return datatypeProperties;
	}

	/**
	 * As with datatype properties, each object property carries just its URI.
	 */
	public List<ObjectProperty> getAllObjectProperties() {
		List<ObjectProperty> objectProperties = new ArrayList<ObjectProperty>();
		Ontology ontology = kBase.getOntology();
		Request<org.semanticweb.kaon2.api.owl.elements.ObjectProperty> objectPropertiesRequest = ontology
				.createEntityRequest(org.semanticweb.kaon2.api.owl.elements.ObjectProperty.class);
		try {
			Set<org.semanticweb.kaon2.api.owl.elements.ObjectProperty> kObjectPropertiesSet = objectPropertiesRequest
					.get();
			for (org.semanticweb.kaon2.api.owl.elements.ObjectProperty kObjectProperty : kObjectPropertiesSet) {
				ObjectProperty vObjectProperty = new ObjectProperty();
				String uri = kObjectProperty.getURI();
				vObjectProperty.setURI(uri);
				objectProperties.add(vObjectProperty);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return objectProperties;
	}

	/**
	 * Builds the class from the factory without consulting the ontology, so a concept is returned
	 * for any URI, whether or not the ontology declares that class.
	 */
	public Concept getConcept(URI uri) {
		Concept vKConcept = new Concept();
		OWLClass kaonConcept = KAON2Manager.factory().owlClass(uri.toString());
		vKConcept.setURI(kaonConcept.getURI());
		return vKConcept;
	}

	/**
	 * Asks the ontology for the data properties that start from this class and reads each returned
	 * expression as a named data property.
	 */
	public List<DatatypeProperty> getDatatypePropertiesForConcept(URI conceptURI) {
		List<DatatypeProperty> dataProperties = new ArrayList<DatatypeProperty>();
		OWLClass kConcept = KAON2Manager.factory().owlClass(
				conceptURI.toString());
		try {
			Set<DataPropertyExpression> kDataPropertiesSet = kConcept
					.getDataPropertiesFrom(kBase.getOntology());
			// Prints the number of properties found to standard output on every call.
			System.out.println("DP From " + kDataPropertiesSet.size());
			for (DataPropertyExpression kDataPropertyExpr : kDataPropertiesSet) {
				org.semanticweb.kaon2.api.owl.elements.DataProperty kDataProperty = (org.semanticweb.kaon2.api.owl.elements.DataProperty) kDataPropertyExpr;
				DatatypeProperty vDataProperty = new DatatypeProperty();
				vDataProperty.setURI(kDataProperty.getURI());
				dataProperties.add(vDataProperty);
			}

		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return dataProperties;
	}

	/**
	 * Like getConcept, this only wraps the URI through the factory and does not check the
	 * ontology.
	 */
	public DatatypeProperty getDatatypeProperty(URI dataPropertyURI) {
		DatatypeProperty vDataProperty = new DatatypeProperty();
		org.semanticweb.kaon2.api.owl.elements.DataProperty kDataProperty = KAON2Manager
				.factory().dataProperty(dataPropertyURI.toString());
		vDataProperty.setURI(kDataProperty.getURI());
		return vDataProperty;
	}

	/**
	 * Uses the same KAON2 sub-description call as getSubConcepts; the only difference is that no
	 * label is read, so the returned concepts carry just their URI.
	 */
	public List<Concept> getDirectSubConcepts(URI conceptURI) {
		List<Concept> kSubConcepts = new ArrayList<Concept>();
		try {
			OWLClass kConcept = KAON2Manager.factory().owlClass(
					conceptURI.toString());
			Set<Description> kDescriptions = kConcept
					.getSubDescriptions(kBase.getOntology());
			for (Description kDescription : kDescriptions) {
				// Only named classes are kept, as in getSubConcepts; anonymous descriptions are
				// skipped.
				if (!(kDescription instanceof OWLClass))
					continue;
				Concept vKConcept = new Concept();
				vKConcept.setURI(((OWLClass) kDescription).getURI());
				kSubConcepts.add(vKConcept);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return kSubConcepts;
	}

	/**
	 * Mirrors getDirectSubConcepts, using super-descriptions and likewise leaving labels unset.
	 */
	public List<Concept> getDirectSuperConcepts(URI conceptURI) {
		List<Concept> kSuperConcepts = new ArrayList<Concept>();
		try {
			OWLClass kConcept = KAON2Manager.factory().owlClass(
					conceptURI.toString());
			Set<Description> kDescriptions = kConcept
					.getSuperDescriptions(kBase.getOntology());
			for (Description kDescription : kDescriptions) {
				// The same applies here: only named super-descriptions are kept.
				if (!(kDescription instanceof OWLClass))
					continue;
				Concept vKConcept = new Concept();
				vKConcept.setURI(((OWLClass) kDescription).getURI());
				kSuperConcepts.add(vKConcept);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return kSuperConcepts;
	}

	/**
	 * Returns the object properties going out from the class, each reduced to its URI; any
	 * exception from the ontology lookup leaves the list as far as it got.
	 */
	public List<ObjectProperty> getObjectPropertiesForConcept(URI conceptURI) {
		List<ObjectProperty> objectProperties = new ArrayList<ObjectProperty>();
		OWLClass kConcept = KAON2Manager.factory().owlClass(
				conceptURI.toString());
		try {
			Set<ObjectPropertyExpression> kObjectPropertiesSet = kConcept
					.getObjectPropertiesFrom(kBase.getOntology());
			for (ObjectPropertyExpression kObjectPropExpr : kObjectPropertiesSet) {
				org.semanticweb.kaon2.api.owl.elements.ObjectProperty kObjectProperty = (org.semanticweb.kaon2.api.owl.elements.ObjectProperty) kObjectPropExpr;
				ObjectProperty vObjectProperty = new ObjectProperty();
				vObjectProperty.setURI(kObjectProperty.getURI());
				objectProperties.add(vObjectProperty);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return objectProperties;
	}

	/**
	 * Factory-only lookup: the URI passes through unchanged and nothing is read from the ontology.
	 */
	public ObjectProperty getObjectProperty(URI objectPropertyURI) {
		ObjectProperty kOP = new ObjectProperty();
		org.semanticweb.kaon2.api.owl.elements.ObjectProperty kObjectProperty = KAON2Manager
				.factory().objectProperty(objectPropertyURI.toString());
		kOP.setURI(kObjectProperty.getURI());
		return kOP;
	}

	public RichConcept getRichConcept(URI conceptURI) {
		// The rich concept carries its individuals, the object properties going out from it and
		// its datatype properties.
		RichConcept kConcept = new RichConcept(conceptURI.toString());
		// The individuals come from the knowledge base's data reader, which close and
		// close_unsaved set to null, so this method needs a knowledge base that has not been
		// closed.
		kConcept.setIndividuals(kBase.getDataReader().getIndividualsOfType(conceptURI));
		kConcept.setObjectPropertiesFrom(getObjectPropertiesForConcept(conceptURI));
		kConcept.setDatatypeProperties(getDatatypePropertiesForConcept(conceptURI));
		return kConcept;
	}

	/**
	 * Produces rich properties that hold only their URI; domain and range are filled in only by
	 * getRichDatatypeProperty, one property at a time.
	 */
	public List<RichDatatypeProperty> getRichDatatypePropertiesForConcept(
			URI conceptURI) {
		List<RichDatatypeProperty> datatypeProperties = new ArrayList<RichDatatypeProperty>();
		OWLClass kConcept = KAON2Manager.factory().owlClass(
				conceptURI.toString());
		try {
			Set<DataPropertyExpression> kDataPropertiesSet = kConcept
					.getDataPropertiesFrom(kBase.getOntology());
			for (DataPropertyExpression kDataPropExpr : kDataPropertiesSet) {
				org.semanticweb.kaon2.api.owl.elements.DataProperty kDataProperty = (org.semanticweb.kaon2.api.owl.elements.DataProperty) kDataPropExpr;
				RichDatatypeProperty vDataProperty = new RichDatatypeProperty(
						kDataProperty.getURI());
				datatypeProperties.add(vDataProperty);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return datatypeProperties;
	}

	/**
	 * Collects the domain descriptions and data ranges the ontology states for the property and
	 * stores their string forms on the rich object.
	 */
	public RichDatatypeProperty getRichDatatypeProperty(URI dataPropertyURI) {
		RichDatatypeProperty vDataProperty = new RichDatatypeProperty(
				dataPropertyURI.toString());
		org.semanticweb.kaon2.api.owl.elements.DataProperty kDataProperty = KAON2Manager
				.factory().dataProperty(dataPropertyURI.toString());

		List<Concept> domains = new ArrayList<Concept>();
		List<String> ranges = new ArrayList<String>();

		try {
			// Every domain description becomes a Concept built from its string form; unlike the
			// sub- and super-concept methods, nothing is filtered, and each domain is also
			// printed.
			Set<Description> domainDescriptions = kDataProperty.getDomainDescriptions(kBase.getOntology());
			for (Description description : domainDescriptions) {
				domains.add(new Concept(description.toString()));
				System.out.println("Domain: "+description.toString());
			}
			Set<DataRange> rangeDescriptions = kDataProperty.getRangeDataRanges(kBase.getOntology());
			for (DataRange description : rangeDescriptions) {
				ranges.add(description.toString());
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		// These setters run after the catch, so if the range lookup fails, the domains already
		// gathered are still set and the range list stays empty.
		vDataProperty.setDataRange(ranges);
		vDataProperty.setDomainConcepts(domains);
		// The URI is set again from the factory entity, even though the constructor already
		// received the same URI string.
		vDataProperty.setURI(kDataProperty.getURI());
		return vDataProperty;
	}

	/**
	 * Same lookup as getObjectPropertiesForConcept, but it wraps each URI in a RichObjectProperty
	 * without domains or ranges.
	 */
	public List<RichObjectProperty> getRichObjectPropertiesForConcept(
			URI conceptURI) {
		List<RichObjectProperty> objectProperties = new ArrayList<RichObjectProperty>();
		OWLClass kConcept = KAON2Manager.factory().owlClass(
				conceptURI.toString());
		try {
			Set<ObjectPropertyExpression> kObjectPropertiesSet = kConcept
					.getObjectPropertiesFrom(kBase.getOntology());
			for (ObjectPropertyExpression kObjectPropExpr : kObjectPropertiesSet) {
				org.semanticweb.kaon2.api.owl.elements.ObjectProperty kObjectProperty = (org.semanticweb.kaon2.api.owl.elements.ObjectProperty) kObjectPropExpr;
				RichObjectProperty vObjectProperty = new RichObjectProperty(
						kObjectProperty.getURI());
				objectProperties.add(vObjectProperty);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return objectProperties;
	}

	/**
	 * Domain and range descriptions are both turned into Concepts from their string forms; the URI
	 * comes only from the constructor.
	 */
	public RichObjectProperty getRichObjectProperty(URI objectPropertyURI) {
		RichObjectProperty vObjectProperty = new RichObjectProperty(
				objectPropertyURI.toString());
		org.semanticweb.kaon2.api.owl.elements.ObjectProperty vOWLObjectProperty = KAON2Manager
				.factory().objectProperty(objectPropertyURI.toString());

		List<Concept> domainConcepts = new ArrayList<Concept>();
		List<Concept> rangeConcepts = new ArrayList<Concept>();

		try {
			Set<Description> domainDecriptions = vOWLObjectProperty.getDomainDescriptions(kBase.getOntology());
			for (Description description : domainDecriptions) {
				domainConcepts.add(new Concept(description.toString()));
			}
			Set<Description> rangeDecriptions = vOWLObjectProperty.getRangeDescriptions(kBase.getOntology());
			for (Description description : rangeDecriptions) {
				rangeConcepts.add(new Concept(description.toString()));
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}

		// As in the datatype variant, the lists are set even after a caught exception, holding
		// whatever was read before it.
		vObjectProperty.setDomainConcepts(domainConcepts);
		vObjectProperty.setRangeConcepts(rangeConcepts);
		return vObjectProperty;
	}

	/**
	 * Keeps only named subclasses and sets each label from its rdfs:label annotation, which the
	 * cast requires to be a String value.
	 */
	public List<Concept> getSubConcepts(URI conceptURI) {
		List<Concept> kSubConcepts = new ArrayList<Concept>();
		OWLClass kConcept = KAON2Manager.factory().owlClass(
				conceptURI.toString());

		try {
			Set<Description> kSubDescriptions = kConcept
					.getSubDescriptions(kBase.getOntology());
			for (Description kDescription : kSubDescriptions) {
				if (kDescription instanceof OWLClass) {
					OWLClass subClass = (OWLClass) kDescription;
					Concept vKConcept = new Concept();
					vKConcept.setURI(subClass.getURI());
					vKConcept.setLabel((String) subClass
							.getEntityAnnotationValue(kBase.getOntology(), labelProperty));
					kSubConcepts.add(vKConcept);
				}
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return kSubConcepts;
	}

	/**
	 * Same as getSubConcepts, but it walks the super-descriptions and takes each label from the
	 * same rdfs:label annotation.
	 */
	public List<Concept> getSuperConcepts(URI conceptURI) {
		List<Concept> kSuperConcepts = new ArrayList<Concept>();
		OWLClass kConcept = KAON2Manager.factory().owlClass(
				conceptURI.toString());

		try {
			Set<Description> kSuperDescriptions = kConcept
					.getSuperDescriptions(kBase.getOntology());
			for (Description kDescription : kSuperDescriptions) {
				if (kDescription instanceof OWLClass) {
					OWLClass superClass = (OWLClass) kDescription;
					Concept vKConcept = new Concept();
					vKConcept.setURI(superClass.getURI());
					vKConcept.setLabel((String) superClass
							.getEntityAnnotationValue(kBase.getOntology(), labelProperty));
					kSuperConcepts.add(vKConcept);
				}
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}

		return kSuperConcepts;
	}

}
