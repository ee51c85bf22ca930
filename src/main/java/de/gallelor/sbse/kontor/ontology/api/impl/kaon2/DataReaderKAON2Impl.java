/*
 * Reads individuals, their types and their property values from the ontology held by a
 * KBaseKAON2Impl, and converts the KAON2 objects into the project's own datatypes. Lookups by URI
 * build a KAON2 individual with the factory and then query the ontology with it. getRichIndividual
 * combines three reads into one object: a data-property read, both directions of object-property
 * membership, and getAllTypesOfIndividual. Several readers print a KAON2Exception and return what
 * they gathered so far, while getValue rethrows it as a KBContentException.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.KAON2Manager;
import org.semanticweb.kaon2.api.Request;
import org.semanticweb.kaon2.api.logic.Constant;
import org.semanticweb.kaon2.api.owl.axioms.ClassMember;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyMember;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.DataPropertyExpression;
import org.semanticweb.kaon2.api.owl.elements.Description;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * KAON2 implementation of the {@link DataReader} interface
 * 
 */
public class DataReaderKAON2Impl implements DataReader {

	/**
	 * Supplies the ontology every query runs against; set once by the constructor.
	 */
	private KBaseKAON2Impl kBase;

	public DataReaderKAON2Impl(KBaseKAON2Impl kBase) {
		this.kBase = kBase;
	}

	/**
	 * returns a List of all Individuals found in the ontology of the knowledge
	 * base
	 */
	@Override
	public List<Individual> getAllIndividuals() {
		List<Individual> instances = new ArrayList<Individual>();
		// An entity request over the KAON2 Individual class asks the ontology for all of its
		// individual entities at once.
		Request r = kBase
				.getOntology()
				.createEntityRequest(
						org.semanticweb.kaon2.api.owl.elements.Individual.class);
		try {
			// Iterate over all Individuals
			Set<org.semanticweb.kaon2.api.owl.elements.Individual> set = r
					.getAll();
			for (org.semanticweb.kaon2.api.owl.elements.Individual i : set) {
				Individual ind = new Individual();
				String uri = i.getURI();
				ind.setURI(uri);
				String label = uri;
				if (uri.indexOf("#") > 0)
					label = uri.substring(uri.indexOf("#") + 1, uri.length());
				ind.setLabel(label);
				instances.add(ind);
			}
		} catch (KAON2Exception e) {
			// On a query failure the list built up to that point, possibly empty, is returned
			// instead of an exception.
			e.printStackTrace();
		}
		return instances;
	}

	@Override
	public List<Concept> getAllTypesOfIndividual(URI instanceURI) {
		List<Concept> concepts = new ArrayList<Concept>();
		try {
			// get individual by uri
			org.semanticweb.kaon2.api.owl.elements.Individual i = KAON2Manager
					.factory().individual(instanceURI.toString());
			// get all of the types of the individual
			Set<Description> types = i.getDescriptionsMemberOf(kBase
					.getOntology());
			// iterate over types
			for (Description co : types) {
				// create a KOntoR Concept datatype instance
				Concept c = new Concept();
				// fill it with values from a KAON2 OWLClass
				c.setURI(((OWLClass) co).getURI());
				// add the type to the result
				concepts.add(c);
			}
			return concepts;
		} catch (KAON2Exception e) {
			// On failure the concepts collected before the error are returned.
			e.printStackTrace();
		}
		return concepts;
	}

	@Override
	public List<Concept> getDirectTypesOfIndividual(URI instanceURI) {
		// direct types are not distinguished; all types are returned
		return getAllTypesOfIndividual(instanceURI);
	}

	@Override
	public Individual getIndividual(URI instanceURI) {
		// The result is built from the URI alone without consulting the ontology, so it comes back
		// even for a URI the ontology lacks, and no label or type is set.
		org.semanticweb.kaon2.api.owl.elements.Individual i = KAON2Manager
				.factory().individual(instanceURI.toString());
		Individual inst = new Individual();
		inst.setURI(i.getURI());

		return inst;
	}

	@Override
	public List<Individual> getIndividualsOfType(URI conceptURI) {
		List<Individual> instances = new ArrayList<Individual>();
		// Asks for the ClassMember axioms whose description is this class and takes their
		// individuals; unlike getAllIndividuals, labels are left unset.
		OWLClass kConcept = KAON2Manager.factory().owlClass(conceptURI.toString());

		Request r = kBase.getOntology().createAxiomRequest(
				org.semanticweb.kaon2.api.owl.axioms.ClassMember.class);
		r.setCondition("description", kConcept);
		try {
			Set<ClassMember> set = r.getAll();
			for (ClassMember cm : set) {
				Individual ind = new Individual();
				ind.setURI(cm.getIndividual().getURI());
				instances.add(ind);
			}
		} catch (KAON2Exception e) {
			e.printStackTrace();
		}
		return instances;
	}

	@Override
	public RichIndividual getRichIndividual(URI instanceURI) {
		RichIndividual ri = new RichIndividual(instanceURI.toString());
		org.semanticweb.kaon2.api.owl.elements.Individual i = KAON2Manager
				.factory().individual(instanceURI.toString());
		ri.setURI(i.getURI());
		// DatatypePropertyValues maps each data property to its raw values. ValuesFrom holds, per
		// object property, the individuals this one points to, and ValuesTo holds the individuals
		// that point to it.
		Map<DatatypeProperty, Set<Object>> DatatypePropertyValues = new HashMap<DatatypeProperty, Set<Object>>();
		Map<ObjectProperty, Set<Individual>> ObjectPropertyValuesFrom = new HashMap<ObjectProperty, Set<Individual>>();
		Map<ObjectProperty, Set<Individual>> ObjectPropertyValuesTo = new HashMap<ObjectProperty, Set<Individual>>();
		try {
			Map<org.semanticweb.kaon2.api.owl.elements.DataPropertyExpression, Set<Constant>> propertyMap = i
					.getDataPropertyValues(kBase.getOntology());
			for (org.semanticweb.kaon2.api.owl.elements.DataPropertyExpression property : propertyMap
					.keySet()) {
				DatatypeProperty datprop = new DatatypeProperty();
				// The property key takes its URI from the KAON2 expression's toString.
				datprop.setURI(property.toString());
				Set<Object> vals = new HashSet<Object>();
				for (Constant val : propertyMap.get(property)) {
					// Constants are unwrapped to plain Java values, which the writer wraps again
					// with constant(o) when storing a RichIndividual.
					vals.add(val.getValue());
				}
				DatatypePropertyValues.put(datprop, vals);
			}

			Set<ObjectPropertyMember> opfromSet = i
					.getObjectPropertyMembersFrom(kBase.getOntology());
			for (ObjectPropertyMember propertyMember : opfromSet) {
				Set<Individual> indSet = new HashSet<Individual>();
				Individual ind = new Individual();
				ind.setURI(propertyMember.getTargetIndividual().getURI());

				ObjectProperty obprop = new ObjectProperty();
				obprop.setURI(propertyMember.getObjectProperty().toString());

				// Members sharing an object property go into one set: the first member stores its
				// indSet under the property, and later ones add to that stored set.
				if (ObjectPropertyValuesFrom.get(obprop) != null) {
					ObjectPropertyValuesFrom.get(obprop).add(ind);
				} else {
					indSet.add(ind);
					ObjectPropertyValuesFrom.put(obprop, indSet);
				}
			}

			Set<ObjectPropertyMember> optoSet = i
					.getObjectPropertyMembersTo(kBase.getOntology());
			for (ObjectPropertyMember propertyMember : optoSet) {
				Set<Individual> indSet = new HashSet<Individual>();
				Individual ind = new Individual();
				// For incoming members the source individual is collected, mirroring the target
				// collected for outgoing ones.
				ind.setURI(propertyMember.getSourceIndividual().getURI());

				ObjectProperty obprop = new ObjectProperty();
				obprop.setURI(propertyMember.getObjectProperty().toString());

				if (ObjectPropertyValuesTo.get(obprop) != null) {
					ObjectPropertyValuesTo.get(obprop).add(ind);
				} else {
					indSet.add(ind);
					ObjectPropertyValuesTo.put(obprop, indSet);
				}
			}
		} catch (KAON2Exception e1) {
			// After a failure, the maps keep whatever was filled before it and are still attached
			// to the result below.
			e1.printStackTrace();
		}
		ri.setDatatypePropertyValues(DatatypePropertyValues);
		ri.setObjectPropertyValuesFrom(ObjectPropertyValuesFrom);
		ri.setObjectPropertyValuesTo(ObjectPropertyValuesTo);
		// the first type the individual is stated to have
		List<Concept> types = getAllTypesOfIndividual(instanceURI);
		// An individual with no types leaves the type unset.
		if (!types.isEmpty()) {
			ri.setType(types.get(0));
		}

		return ri;
	}

	@Override
	public int getValue(String instURI, String property)
			throws KBContentException {
		// The -1 start value is never returned: every path either assigns the read value or
		// throws.
		int propertyvalue = -1;
		org.semanticweb.kaon2.api.owl.elements.Individual i = KAON2Manager
				.factory().individual(instURI);
		DataProperty prop = KAON2Manager.factory().dataProperty(property);
		try {

			// Existence is checked first, so an unknown individual gets its own message rather
			// than the generic "No value found".
			if (kBase.getOntology().containsEntity(i, false) == false) {
				throw new KBContentException("Individual " + instURI
						+ " does not exist yet");
			}

			Constant c = i.getDataPropertyValue(kBase.getOntology(), prop);
			System.out.println("C: " + c);
			if (c == null) {
				throw new KBContentException("No value found...");
			}
			// The stored constant has to hold an Integer for this cast, and the int is unboxed
			// from it.
			propertyvalue = (Integer) c.getValue();
		} catch (KAON2Exception e) {
			// KAON2 failures surface as a KBContentException carrying the original exception's
			// text.
			throw new KBContentException(e.toString());
		}
		return propertyvalue;
	}

}
