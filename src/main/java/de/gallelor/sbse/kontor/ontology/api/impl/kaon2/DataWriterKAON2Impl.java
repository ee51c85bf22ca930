/*
 * Writes individuals, class memberships and property values into the ontology of a KBaseKAON2Impl.
 * Methods that write axioms build them with the KAON2 factory, wrap each one in an ADD or REMOVE
 * OntologyChangeEvent and pass the batch to applyChanges. applyChanges applies the batch, records
 * it in changeList and flags the knowledge base as changed; KAON2 failures are rethrown as
 * KBContentException. Both addIndividual variants also register the individual through
 * kBase.indexIndividual after their change succeeds. addEntity and addActions route DataAction
 * lists back through this writer's own methods.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DataIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.KAON2Manager;
import org.semanticweb.kaon2.api.OntologyChangeEvent;
import org.semanticweb.kaon2.api.logic.Constant;
import org.semanticweb.kaon2.api.owl.axioms.ClassMember;
import org.semanticweb.kaon2.api.owl.axioms.DataPropertyMember;
import org.semanticweb.kaon2.api.owl.axioms.ObjectPropertyMember;
import org.semanticweb.kaon2.api.owl.elements.DataProperty;
import org.semanticweb.kaon2.api.owl.elements.OWLClass;

/**
 * KAON2 implementation of the {@link DataWriter} interface
 * 
 */
public class DataWriterKAON2Impl implements DataWriter {
	private static OWLClass classType = KAON2Manager.factory().owlClass(
			"http://www.w3.org/2002/07/owl#Class");
	private KBaseKAON2Impl kBase;
	/**
	 * Every batch applyChanges has applied to the ontology, in application order; a batch that
	 * KAON2 rejects is not added.
	 */
	private List<OntologyChangeEvent> changeList = new ArrayList<OntologyChangeEvent>();

	public DataWriterKAON2Impl(KBaseKAON2Impl kBase) {
		this.kBase = kBase;
	}

	/**
	 * applies a list of {@link OntologyChangeEvent} to the ontology of the
	 * knowledge base and marks it as changed.
	 * 
	 * @param changes
	 * @throws KAON2Exception
	 */
	private void applyChanges(List<OntologyChangeEvent> changes)
			throws KAON2Exception {
		// The ontology is changed first, so when this call throws, neither changeList nor the
		// changed flag is updated.
		kBase.getOntology().applyChanges(changes);
		changeList.addAll(changes);
		kBase.setChanged(true);
	}

	/**
	 * Adds an Instance to the ontology and assigns it to a concept
	 * 
	 * @param individual
	 *            the instance to add
	 * @param type
	 *            the concept the instance should be assigned to.
	 */
	@Override
	public void addIndividual(Individual individual, Concept type)
			throws KBContentException {
		List<OntologyChangeEvent> changes = new ArrayList<OntologyChangeEvent>();
		org.semanticweb.kaon2.api.owl.elements.Individual i = KAON2Manager
				.factory().individual(individual.getURI());
		OWLClass kConcept = KAON2Manager.factory().owlClass(type.getURI());

		// The individual enters the ontology through this ClassMember axiom alone; no separate
		// declaration is added.
		ClassMember classMember = KAON2Manager.factory().classMember(kConcept, i);
		OntologyChangeEvent event = new OntologyChangeEvent(classMember,
				OntologyChangeEvent.ChangeType.ADD);
		changes.add(event);

		// This is the same label rule the reader uses: the text after the first '#' when that '#'
		// is past index 0, otherwise the whole URI, e.g. ...#Person gives Person.
		String uri = individual.getURI();
		String label = uri;
		if (uri.indexOf("#") > 0)
			label = uri.substring(uri.indexOf("#") + 1, uri.length());

		try {
			applyChanges(changes);
		} catch (KAON2Exception e) {
			throw new KBContentException(e.toString());
		}
		// Indexing happens only after the change is applied, because a failed apply throws before
		// this line.
		kBase.indexIndividual(individual, label);
	}

	@Override
	public void addIndividual(RichIndividual individual)
			throws KBContentException {
		// The type membership is applied and indexed as its own batch first; if the property batch
		// below then fails, that membership stays in the ontology.
		addIndividual(individual, individual.getType());
		org.semanticweb.kaon2.api.owl.elements.Individual i = KAON2Manager
				.factory().individual(individual.getURI());
		List<OntologyChangeEvent> changes = new ArrayList<OntologyChangeEvent>();

		Map<DatatypeProperty, Set<Object>> DatatypePropertyValues = individual
				.getDatatypePropertyValues();
		Map<ObjectProperty, Set<Individual>> ObjectPropertyValuesFrom = individual
				.getObjectPropertyValuesFrom();
		Map<ObjectProperty, Set<Individual>> ObjectPropertyValuesTo = individual
				.getObjectPropertyValuesTo();

		// Each value of each data property becomes one DataPropertyMember, so a property with two
		// values yields two ADD events.
		for (DatatypeProperty property : DatatypePropertyValues.keySet()) {
			org.semanticweb.kaon2.api.owl.elements.DataProperty datavalue;
			datavalue = KAON2Manager.factory().dataProperty(property.getURI());
			for (Object o : DatatypePropertyValues.get(property)) {
				Constant arg = KAON2Manager.factory().constant(o);
				DataPropertyMember vpm = KAON2Manager.factory()
						.dataPropertyMember(datavalue, i, arg);
				OntologyChangeEvent event = new OntologyChangeEvent(vpm,
						OntologyChangeEvent.ChangeType.ADD);
				changes.add(event);
			}
		}

		// For outgoing values this individual is the source and each listed individual is the
		// target.
		for (ObjectProperty property : ObjectPropertyValuesFrom.keySet()) {
			org.semanticweb.kaon2.api.owl.elements.ObjectProperty objectvalue;
			objectvalue = KAON2Manager.factory().objectProperty(
					property.getURI());
			for (Individual value : ObjectPropertyValuesFrom.get(property)) {
				org.semanticweb.kaon2.api.owl.elements.Individual target = KAON2Manager
						.factory().individual(value.getURI());
				ObjectPropertyMember vpm = KAON2Manager.factory()
						.objectPropertyMember(objectvalue, i, target);
				OntologyChangeEvent event = new OntologyChangeEvent(vpm,
						OntologyChangeEvent.ChangeType.ADD);
				changes.add(event);
			}
		}

		// The individuals in ValuesTo point to this one, as getRichIndividual reads them.
		for (ObjectProperty property : ObjectPropertyValuesTo.keySet()) {
			org.semanticweb.kaon2.api.owl.elements.ObjectProperty objectvalue;
			objectvalue = KAON2Manager.factory().objectProperty(
					property.getURI());
			for (Individual value : ObjectPropertyValuesTo.get(property)) {
				org.semanticweb.kaon2.api.owl.elements.Individual target = KAON2Manager
						.factory().individual(value.getURI());
				ObjectPropertyMember vpm = KAON2Manager.factory()
						.objectPropertyMember(objectvalue, target, i);
				OntologyChangeEvent event = new OntologyChangeEvent(vpm,
						OntologyChangeEvent.ChangeType.ADD);
				changes.add(event);
			}
		}

		try {
			// All property axioms are applied together in a single batch.
			applyChanges(changes);
		} catch (KAON2Exception e) {
			throw new KBContentException(e.toString());
		}

		// indexIndividual is called a second time here, this time with the label stored on the
		// object instead of one derived from the URI.
		kBase.indexIndividual(individual, individual.getLabel());
	}

	/**
	 * Assigns an existing Instance to a concept
	 * 
	 * @param i
	 * @param c
	 */
	@Override
	public void addType(Individual i, Concept c) throws KBContentException {
		List<OntologyChangeEvent> changes = new ArrayList<OntologyChangeEvent>();
		org.semanticweb.kaon2.api.owl.elements.Individual ind = KAON2Manager
				.factory().individual(i.getURI());
		OWLClass kConcept = KAON2Manager.factory().owlClass(c.getURI());

		// Only the ClassMember axiom is added; unlike addIndividual, nothing is indexed.
		ClassMember classMember = KAON2Manager.factory().classMember(kConcept, ind);
		OntologyChangeEvent event = new OntologyChangeEvent(classMember,
				OntologyChangeEvent.ChangeType.ADD);
		changes.add(event);
		try {
			applyChanges(changes);
		} catch (KAON2Exception e) {
			throw new KBContentException(e.toString());
		}
	}

	/**
	 * Sets a new value for an Instances Datatype Property
	 * 
	 * @param i
	 *            Instance whose Property gets a new value
	 * @param p
	 *            Property that is to be changed
	 * @param oldValue
	 *            old value of the property
	 * @param newValue
	 *            new value for the Property
	 */
	@Override
	public void setValue(Individual i, DatatypeProperty p, int oldValue,
			int newValue) throws KBContentException {
		List<OntologyChangeEvent> changes = new ArrayList<OntologyChangeEvent>();
		org.semanticweb.kaon2.api.owl.elements.Individual individual = KAON2Manager
				.factory().individual(i.getURI());
		org.semanticweb.kaon2.api.owl.elements.DataProperty property;
		property = KAON2Manager.factory().dataProperty(p.getURI());
		// Both values become int constants: oldValue 3 and newValue 5 give a batch that removes
		// (p, i, 3) and then adds (p, i, 5).
		Constant oldVal = KAON2Manager.factory().constant(oldValue);
		Constant newVal = KAON2Manager.factory().constant(newValue);
		DataPropertyMember opm = KAON2Manager.factory().dataPropertyMember(
				property, individual, oldVal);
		DataPropertyMember npm = KAON2Manager.factory().dataPropertyMember(
				property, individual, newVal);
		OntologyChangeEvent opmce = new OntologyChangeEvent(opm,
				OntologyChangeEvent.ChangeType.REMOVE);
		OntologyChangeEvent npmce = new OntologyChangeEvent(npm,
				OntologyChangeEvent.ChangeType.ADD);
		// The REMOVE is queued before the ADD, and both go to the ontology in one applyChanges
		// call.
		changes.add(opmce);
		changes.add(npmce);
		try {
			applyChanges(changes);
		} catch (KAON2Exception e) {
			throw new KBContentException(e.toString());
		}
	}

	@Override
	public void addValue(Individual i, DatatypeProperty p, Object value)
			throws KBContentException {
		// Strings over 100 characters are dropped with only a console message and no exception: a
		// 101-character value writes nothing, while a 100-character one is added. Other value
		// types are not checked.
		if (value instanceof String) {
			String svalue = (String) value;
			if (svalue.length() > 100) {
				System.out.println("Datatype property content too long for kb "
						+ svalue.length());
				return;
			}
		}
		List<OntologyChangeEvent> changes = new ArrayList<OntologyChangeEvent>();
		org.semanticweb.kaon2.api.owl.elements.Individual individual = KAON2Manager
				.factory().individual(i.getURI());
		org.semanticweb.kaon2.api.owl.elements.DataProperty property;
		property = KAON2Manager.factory().dataProperty(p.getURI());
		// The factory wraps the raw Java value as a KAON2 constant.
		Constant arg = KAON2Manager.factory().constant(value);
		DataPropertyMember pm = KAON2Manager.factory().dataPropertyMember(
				property, individual, arg);
		OntologyChangeEvent pmce = new OntologyChangeEvent(pm,
				OntologyChangeEvent.ChangeType.ADD);
		changes.add(pmce);
		try {
			applyChanges(changes);
		} catch (KAON2Exception e) {
			throw new KBContentException(e.toString());
		}
	}

	@Override
	public void addValue(Individual i, ObjectProperty p, Individual value)
			throws KBContentException {
		List<OntologyChangeEvent> changes = new ArrayList<OntologyChangeEvent>();
		org.semanticweb.kaon2.api.owl.elements.Individual individual = KAON2Manager
				.factory().individual(i.getURI());
		org.semanticweb.kaon2.api.owl.elements.Individual val = KAON2Manager
				.factory().individual(value.getURI());
		org.semanticweb.kaon2.api.owl.elements.ObjectProperty property;
		property = KAON2Manager.factory().objectProperty(p.getURI());
		// The subject individual is the source of the object-property edge and value is its
		// target.
		ObjectPropertyMember pm = KAON2Manager.factory()
				.objectPropertyMember(property, individual, val);
		OntologyChangeEvent pmce = new OntologyChangeEvent(pm,
				OntologyChangeEvent.ChangeType.ADD);
		changes.add(pmce);
		try {
			applyChanges(changes);
		} catch (KAON2Exception e) {
			throw new KBContentException(e.toString());
		}

	}

	@Override
	public void addActions(ActionList<DataAction> al) {
		// Each action runs against this writer. A KBContentException is printed and the loop
		// continues, so actions before and after a failing one still take effect.
		for (DataAction a : al) {
			try {
				a.execute(this);
			} catch (KBContentException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addEntity(DataIndividual individual) throws KBContentException {
		// The type is only logged; everything written comes from the data actions.
		if (individual.getType() != null) {
			System.out.println("addEntity of type "
					+ individual.getType().getURI());
		} else {
			System.out.println("addEntity with type == null");
		}

		// With no action list, nothing is written.
		if (individual.getDataActions() != null) {
			addActions(individual.getDataActions());
		} else {
			System.out.println("DataActions == null");
		}

	}
}
