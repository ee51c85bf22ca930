/*
 * Answers read-only schema queries against the Jena ontology model inherited from
 * AbstractJenaOntModel, turning OntClass, ObjectProperty and DatatypeProperty resources into the
 * API's Concept and property value objects keyed by URI. Lookups by URI return null when the model
 * has no matching class or property, and list queries build fresh lists. Model-wide and hierarchy
 * listings first drop resources matched by standardFilter, and most results are passed to
 * setAdditionalEntityAttributes before they are returned. The rich variants combine simpler
 * queries: getRichConcept calls getObjectPropertiesForConcept, getDatatypePropertiesForConcept and
 * the knowledge base's data reader, and the rich property lookups resolve their domain and range
 * members through getConcept.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.ObjectProperty;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.util.iterator.Filter;

import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichConcept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichDatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichObjectProperty;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Jena implementation of SchemaReader.
 * 
 */
public class SchemaReaderJenaImpl extends AbstractJenaOntModel implements
		SchemaReader {

	@Override
	public List<Concept> getAllConcepts() {
		// Takes every class the model lists, minus standardFilter matches, and wraps each one by
		// its URI; the finished list is then handed to setAdditionalEntityAttributes in a single
		// call.
		Iterator<OntClass> it = model.listClasses().filterDrop(standardFilter);
		List<Concept> resultConcepts = new ArrayList<Concept>();

		while (it.hasNext()) {
			OntClass current = it.next();
			resultConcepts.add(new Concept(current.getURI()));
		}

		setAdditionalEntityAttributes(resultConcepts);

		return resultConcepts;
	}

	@Override
	public List<Concept> getAllConceptsForNS(final URI namespace) {
		// Keeps only classes whose namespace string equals namespace.toString() exactly; a class
		// without a namespace reports null and is dropped, and a namespace that differs only in
		// its trailing delimiter does not match.
		Iterator<OntClass> it = model.listClasses().filterDrop(standardFilter)
				.filterKeep(new Filter<OntClass>() {

					@Override
					public boolean accept(OntClass o) {
						String ns = o.getNameSpace();

						if (ns != null && ns.equals(namespace.toString()))
							return true;
						else
							return false;
					}
				});
		List<Concept> resultConcepts = new ArrayList<Concept>();

		while (it.hasNext()) {
			OntClass current = it.next();
			resultConcepts.add(new Concept(current.getURI()));
		}

		setAdditionalEntityAttributes(resultConcepts);

		return resultConcepts;
	}

	@Override
	public List<Concept> getAllConceptsForNS(String namespacePrefix) {
		// Resolves the prefix through the shared context and delegates to the URI overload, so the
		// same exact-namespace rule applies.
		return getAllConceptsForNS(URI.create(context.getNSForPrefix(namespacePrefix)));
	}

	@Override
	public Concept getConcept(URI concept) {
		// Only resources the model reports as classes are found; any other URI yields null instead
		// of a Concept.
		OntClass exConcept = model.getOntClass(concept.toString());

		if (exConcept == null) {
			return null;
		} else {
			Concept nc = new Concept(exConcept.getURI());
			setAdditionalEntityAttributes(nc);
			return nc;
		}
	}

	/**
	 * The namespace is concatenated with localName without adding a separator, so the namespace
	 * registered for the prefix must already end in its delimiter, such as '#' or '/'.
	 */
	public Concept getConcept(String namespacePrefix, String localName) {
		return getConcept(URI.create(context.getNSForPrefix(namespacePrefix)
				+ localName));
	}

	@Override
	public RichConcept getRichConcept(URI concept) {
		OntClass mc = model.getOntClass(concept.toString());

		if (mc == null) {
			return null;
		} else {
			RichConcept rc = new RichConcept(mc.getURI());
			setAdditionalEntityAttributes(rc);

			URI mcURI = URI.create(mc.getURI());
			// Individuals come from the knowledge base's data reader, not from this reader's
			// model.
			rc.setIndividuals(kBase.getDataReader().getIndividualsOfType(
					concept));
			// The properties to the concept are those listing the class in their domain;
			// getObjectPropertiesForConcept returns null only for an unknown class, and mc exists
			// here, so this list is never null.
			rc.setObjectPropertiesTo(getObjectPropertiesForConcept(mcURI));

			// The properties from the concept come from the mirror scan over ranges: each
			// non-filtered object property is added once for every range entry equal to mc. The
			// comparison is on the resource itself, so a range naming only a superclass of mc does
			// not count unless the model itself lists mc.
			Iterator<ObjectProperty> propertiesIt = model
					.listObjectProperties().filterDrop(standardFilter);
			Collection<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty> fromProps = new ArrayList<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty>();

			while (propertiesIt.hasNext()) {
				ObjectProperty curProp = propertiesIt.next();
				Iterator<? extends OntResource> rangeIt = curProp.listRange();
				while (rangeIt.hasNext()) {
					OntResource range = rangeIt.next();
					if (range.equals(mc))
						fromProps
								.add(new de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty(
										curProp.getURI()));
				}
			}

			setAdditionalEntityAttributes(fromProps);
			rc.setObjectPropertiesFrom(fromProps);

			rc.setDatatypeProperties(getDatatypePropertiesForConcept(mcURI));

			return rc;
		}
	}

	@Override
	public List<Concept> getSubConcepts(URI concept) {
		// listSubClasses(false) walks all descendants. The direct variant below passes true.
		// null, as getConcept gives, when the URI is not a class in the model.
		OntClass exConcept = model.getOntClass(concept.toString());
		if (exConcept == null) {
			return null;
		}
		Iterator<OntClass> it = exConcept
				.listSubClasses(false).filterDrop(standardFilter);
		List<Concept> resultConcepts = new ArrayList<Concept>();

		while (it.hasNext()) {
			OntClass current = it.next();
			resultConcepts.add(new Concept(current.getURI()));
		}

		setAdditionalEntityAttributes(resultConcepts);

		return resultConcepts;
	}

	@Override
	public List<Concept> getDirectSubConcepts(URI concept) {
		OntClass exConcept = model.getOntClass(concept.toString());
		if (exConcept == null) {
			return null;
		}
		// listSubClasses(true) returns only immediate children, the counterpart to the descendant
		// walk in getSubConcepts, with the same null for an unknown class.
		Iterator<OntClass> it = exConcept
				.listSubClasses(true).filterDrop(standardFilter);
		List<Concept> resultConcepts = new ArrayList<Concept>();

		while (it.hasNext()) {
			OntClass cur = it.next();
			resultConcepts.add(new Concept(cur.getURI()));
		}

		setAdditionalEntityAttributes(resultConcepts);

		return resultConcepts;
	}

	@Override
	public List<Concept> getSuperConcepts(URI concept) {
		OntClass exConcept = model.getOntClass(concept.toString());
		if (exConcept == null) {
			return null;
		}
		Iterator<OntClass> it = exConcept
				.listSuperClasses(false).filterDrop(standardFilter);
		List<Concept> resultConcepts = new ArrayList<Concept>();

		while (it.hasNext()) {
			OntClass current = it.next();
			Concept c = new Concept(current.getURI());
			setAdditionalEntityAttributes(c);
			resultConcepts.add(c);
		}

		setAdditionalEntityAttributes(resultConcepts);

		return resultConcepts;
	}

	@Override
	public List<Concept> getDirectSuperConcepts(URI concept) {
		OntClass exConcept = model.getOntClass(concept.toString());
		if (exConcept == null) {
			return null;
		}
		// listSuperClasses(true) yields only immediate parents; each one is passed to
		// setAdditionalEntityAttributes on its own, and the list as a whole is not passed
		// afterwards.
		Iterator<OntClass> it = exConcept
				.listSuperClasses(true).filterDrop(standardFilter);
		List<Concept> resultConcepts = new ArrayList<Concept>();

		while (it.hasNext()) {
			OntClass current = it.next();
			Concept nc = new Concept(current.getURI());
			setAdditionalEntityAttributes(nc);
			resultConcepts.add(nc);
		}

		return resultConcepts;

	}

	@Override
	public de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty getObjectProperty(
			URI objectProperty) {
		ObjectProperty exProp = model.getObjectProperty(objectProperty
				.toString());

		if (exProp == null) {
			return null;
		} else {
			de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty np = new de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty(
					exProp.getURI());
			setAdditionalEntityAttributes(np);
			return np;
		}
	}

	@Override
	public List<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty> getAllObjectProperties() {
		Iterator<ObjectProperty> it = model.listObjectProperties()
				.filterDrop(standardFilter);
		List<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty> returnList = new ArrayList<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty>();

		while (it.hasNext()) {
			ObjectProperty cur = it.next();
			returnList
					.add(new de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty(
							cur.getURI()));
		}

		setAdditionalEntityAttributes(returnList);

		return returnList;
	}

	@Override
	public List<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty> getObjectPropertiesForConcept(
			URI concept) {

		// Scans every non-filtered object property and keeps those with a domain entry equal to
		// the class. Only properties declared with this exact class in their domain are returned,
		// and null means the URI is not a class in the model.
		OntClass exConcept = model.getOntClass(concept.toString());

		if (exConcept == null) {
			return null;
		} else {
			// ObjectProperties müssen für Beziehungen weg von exConcept weg sein

			Iterator<ObjectProperty> propertiesIt = model
					.listObjectProperties().filterDrop(standardFilter);
			List<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty> psToConcept = new ArrayList<de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty>();

			while (propertiesIt.hasNext()) {
				ObjectProperty curProp = propertiesIt.next();
				Iterator<? extends OntResource> domainIt = curProp.listDomain();
				while (domainIt.hasNext()) {
					OntResource domain = domainIt.next();
					if (domain.equals(exConcept))
						psToConcept
								.add(new de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty(
										curProp.getURI()));
				}
			}

			setAdditionalEntityAttributes(psToConcept);

			return psToConcept;
		}
	}

	@Override
	public RichObjectProperty getRichObjectProperty(URI objectProperty) {
		// Unlike the other lookups, this one accepts a null URI and answers null instead of
		// failing on toString().
		if (objectProperty == null)
			return null;
		ObjectProperty source = model.getObjectProperty(objectProperty
				.toString());

		if (source == null) {
			return null;
		} else {
			RichObjectProperty weOP = new RichObjectProperty(source.getURI());
			setAdditionalEntityAttributes(weOP);

			// Domain and range members are filtered with standardFilter and each one is resolved
			// through getConcept, so every entry is built and given its attributes the same way a
			// single-concept lookup builds it.
			Iterator<? extends OntResource> domainIt = source.listDomain()
					.filterDrop(standardFilter);
			List<Concept> domainConcepts = new LinkedList<Concept>();

			while (domainIt.hasNext())
				domainConcepts.add(getConcept(URI.create(domainIt.next()
						.getURI())));

			weOP.setDomainConcepts(domainConcepts);

			Iterator<? extends OntResource> rangeIt = source.listRange()
					.filterDrop(standardFilter);
			List<Concept> rangeConcepts = new LinkedList<Concept>();

			while (rangeIt.hasNext())
				rangeConcepts.add(getConcept(URI.create(rangeIt.next()
						.getURI())));

			weOP.setRangeConcepts(rangeConcepts);

			return weOP;
		}
	}

	@Override
	public List<RichObjectProperty> getRichObjectPropertiesForConcept(URI concept) {
		OntClass exConcept = model.getOntClass(concept.toString());

		if (exConcept == null) {
			return null;
		} else {
			// ObjectProperties müssen für Beziehungen weg von exConcept weg sein

			Iterator<ObjectProperty> propertiesIt = model
					.listObjectProperties().filterDrop(standardFilter);
			List<RichObjectProperty> psToConcept = new ArrayList<RichObjectProperty>();

			// For each property that lists the class in its domain, a full RichObjectProperty is
			// built with all of its domain and range concepts, not only the queried class. The
			// break after the first match means a property is added at most once even when several
			// domain entries equal the class.
			while (propertiesIt.hasNext()) {
				ObjectProperty curProp = propertiesIt.next();
				Iterator<? extends OntResource> domainIt = curProp.listDomain();
				while (domainIt.hasNext()) {
					OntResource domain = domainIt.next();
					if (domain.equals(exConcept)) {
						RichObjectProperty weOP = new RichObjectProperty(
								curProp.getURI());
						setAdditionalEntityAttributes(weOP);

						Iterator<? extends OntResource> dcIt = curProp
								.listDomain().filterDrop(standardFilter);
						List<Concept> dConcepts = new LinkedList<Concept>();

						while (dcIt.hasNext())
							dConcepts.add(getConcept(URI.create(dcIt.next()
									.getURI())));

						weOP.setDomainConcepts(dConcepts);

						Iterator<? extends OntResource> rcIt = curProp
								.listRange().filterDrop(standardFilter);
						List<Concept> rConcepts = new LinkedList<Concept>();

						while (rcIt.hasNext())
							rConcepts.add(getConcept(URI.create(rcIt.next()
									.getURI())));

						weOP.setRangeConcepts(rConcepts);

						psToConcept.add(weOP);
						break;
					}
				}
			}

			// Each element already went through setAdditionalEntityAttributes, so the list is
			// returned without a further pass.
			return psToConcept;
		}
	}

	@Override
	public DatatypeProperty getDatatypeProperty(URI datatypeProperty) {
		com.hp.hpl.jena.ontology.DatatypeProperty exProp = model
				.getDatatypeProperty(datatypeProperty.toString());

		if (exProp == null) {
			return null;
		} else {
			DatatypeProperty np = new DatatypeProperty(exProp.getURI());
			setAdditionalEntityAttributes(np);
			return np;
		}
	}

	@Override
	public List<DatatypeProperty> getAllDatatypeProperties() {
		Iterator<com.hp.hpl.jena.ontology.DatatypeProperty> it = model
				.listDatatypeProperties().filterDrop(standardFilter);
		List<DatatypeProperty> returnList = new ArrayList<DatatypeProperty>();

		while (it.hasNext()) {
			com.hp.hpl.jena.ontology.DatatypeProperty cur = it.next();
			returnList.add(new DatatypeProperty(cur.getURI()));
		}

		setAdditionalEntityAttributes(returnList);

		return returnList;
	}

	@Override
	public List<DatatypeProperty> getDatatypePropertiesForConcept(URI concept) {
		// Runs the same exact-domain scan as getObjectPropertiesForConcept, applied to datatype
		// properties; getRichConcept uses this result directly.
		OntClass exConcept = model.getOntClass(concept.toString());

		if (exConcept == null) {
			return null;
		} else {
			// Properties müssen für Beziehungen weg von exConcept weg sein

			Iterator<com.hp.hpl.jena.ontology.DatatypeProperty> propertiesIt = model
					.listDatatypeProperties().filterDrop(standardFilter);
			List<DatatypeProperty> psToConcept = new ArrayList<DatatypeProperty>();

			while (propertiesIt.hasNext()) {
				com.hp.hpl.jena.ontology.DatatypeProperty curProp = propertiesIt
						.next();
				Iterator<? extends OntResource> domainIt = curProp.listDomain();
				while (domainIt.hasNext()) {
					OntResource domain = domainIt.next();
					if (domain.equals(exConcept))
						psToConcept
								.add(new DatatypeProperty(curProp.getURI()));
				}
			}

			setAdditionalEntityAttributes(psToConcept);

			return psToConcept;
		}
	}

	@Override
	public RichDatatypeProperty getRichDatatypeProperty(URI datatypeProperty) {
		com.hp.hpl.jena.ontology.DatatypeProperty source = model
				.getDatatypeProperty(datatypeProperty.toString());

		if (source == null) {
			return null;
		} else {
			RichDatatypeProperty weDP = new RichDatatypeProperty(
					source.getURI());
			setAdditionalEntityAttributes(weDP);

			Iterator<? extends OntResource> domainIt = source.listDomain()
					.filterDrop(standardFilter);
			List<Concept> domainConcepts = new LinkedList<Concept>();

			while (domainIt.hasNext())
				domainConcepts.add(getConcept(URI.create(domainIt.next()
						.getURI())));

			weDP.setDomainConcepts(domainConcepts);

			// The range is read without standardFilter, and each range resource is kept as its
			// toString() text instead of being resolved to a Concept.
			List<? extends OntResource> rangeDT = source.listRange().toList();
			List<String> rangeConcepts = new LinkedList<String>();

			for (Object node : rangeDT)
				rangeConcepts.add(node.toString());

			// setDataRange is called only when at least one range entry exists, so a property with
			// no declared range keeps the data range it was constructed with.
			if (rangeConcepts.size() > 0)
				weDP.setDataRange(rangeConcepts);

			return weDP;
		}
	}

	@Override
	public List<RichDatatypeProperty> getRichDatatypePropertiesForConcept(
			URI concept) {
		OntClass exConcept = model.getOntClass(concept.toString());

		if (exConcept == null) {
			return null;
		} else {
			// Properties müssen für Beziehungen weg von exConcept weg sein

			Iterator<com.hp.hpl.jena.ontology.DatatypeProperty> propertiesIt = model
					.listDatatypeProperties().filterDrop(standardFilter);
			List<RichDatatypeProperty> psToConcept = new ArrayList<RichDatatypeProperty>();

			// Builds the same per-property object as getRichDatatypeProperty, with all of its
			// domain concepts, but sets no data range; the break keeps each property in the list
			// once.
			while (propertiesIt.hasNext()) {
				com.hp.hpl.jena.ontology.DatatypeProperty curProp = propertiesIt
						.next();
				Iterator<? extends OntResource> domainIt = curProp.listDomain();
				while (domainIt.hasNext()) {
					OntResource domain = domainIt.next();
					if (domain.equals(exConcept)) {
						RichDatatypeProperty weDT = new RichDatatypeProperty(
								curProp.getURI());
						setAdditionalEntityAttributes(weDT);

						Iterator<? extends OntResource> dcIt = curProp
								.listDomain().filterDrop(standardFilter);
						List<Concept> dConcepts = new LinkedList<Concept>();

						while (dcIt.hasNext())
							dConcepts.add(getConcept(URI.create(dcIt.next()
									.getURI())));

						weDT.setDomainConcepts(dConcepts);

						psToConcept.add(weDT);
						break;
					}
				}
			}

			return psToConcept;
		}
	}

}
