package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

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

import java.util.Iterator;

import org.mindswap.pellet.jena.PelletInfGraph;

/**
 * The Class DataWriterJenaImpl.
 */
public class DataWriterJenaImpl extends AbstractJenaOntModel implements
		DataWriter {

	/** The k base. */
	private KBaseJenaImpl kBase;

	/**
	 * Instantiates a new data writer jena impl.
	 */
	public DataWriterJenaImpl() {
		super();
	}

	/**
	 * Sets the k base.
	 * 
	 * @param kBase
	 *            the new k base
	 */
	@Override
	public void setKBase(KBaseJenaImpl kBase) {
		this.kBase = kBase;
	}

	/**
	 * Adds the individual.
	 * 
	 * @param i
	 *            the individual
	 * @param concept
	 *            the type
	 * @throws KBContentException
	 *             the kB content exception
	 */
	public void addIndividual(Individual i, Concept concept)
			throws KBContentException {
		// The concept must already be a class in the model; an unknown URI is rejected rather than
		// creating a new, untyped class.
		final OntClass clazz = kBase.getOntModel().getOntClass(concept.getURI());
		if (clazz == null) {
			throw new KBContentException(
					"Entity " + concept.getURI() + " does not exist in KB");
		}
		// The individual is created in the shared model owned by the knowledge base, so it is
		// visible to every reader attached to it.
		kBase.getOntModel().createIndividual(i.getURI(), clazz);
	}

	/**
	 * Uses the individual's own type as the concept, so a type that is not in the model fails just
	 * as it does in the two-argument form. Its datatype values and its outgoing and incoming object
	 * property values are written after it.
	 */
	public void addIndividual(RichIndividual ri) throws KBContentException {
		addIndividual(ri, ri.getType());
		for (DatatypeProperty dp : ri.getDatatypePropertyValues().keySet()) {
			for (Object value : ri.getDatatypePropertyValues().get(dp)) {
				addValue(ri, dp, value);
			}
		}
		for (ObjectProperty op : ri.getObjectPropertyValuesTo().keySet()) {
			for (Individual target : ri.getObjectPropertyValuesTo().get(op)) {
				addValue(ri, op, target);
			}
		}
		for (ObjectProperty op : ri.getObjectPropertyValuesFrom().keySet()) {
			for (Individual source : ri.getObjectPropertyValuesFrom().get(op)) {
				addValue(source, op, ri);
			}
		}
	}

	/**
	 * Adds the type for the given individual.
	 * 
	 * @param i
	 *            the individual
	 * @param concept
	 *            the concept
	 * @throws KBContentException
	 *             the kB content exception
	 */
	public void addType(Individual i, Concept concept)
			throws KBContentException {

		// Both the individual and the concept are looked up before anything is written; if either
		// is missing, the model is left unchanged.
		final com.hp.hpl.jena.ontology.Individual individual = kBase.getOntModel()
				.getIndividual(i.getURI());
		if (individual == null) {
			throw new KBContentException("Entity " + i.getURI()
					+ " does not exist in KB");
		}
		final OntClass clazz = kBase.getOntModel().getOntClass(concept.getURI());
		if (clazz == null) {
			throw new KBContentException(
					"Entity " + concept.getURI() + " does not exist in KB");
		}
		// This adds a further type; types the individual already has are kept.
		individual.addRDFType(clazz);
	}

	/**
	 * Adds the value to the individual as a typed literal, after checking that the individual and
	 * the property exist.
	 * 
	 * @param i
	 *            the individual
	 * @param property
	 *            the property
	 * @param value
	 *            the value
	 * @throws KBContentException
	 *             the kB content exception
	 */
	public void addValue(Individual i, DatatypeProperty property, Object value)
			throws KBContentException {
		final com.hp.hpl.jena.ontology.Individual individual = kBase.getOntModel()
				.getIndividual(i.getURI());
		if (null == individual) {
			throw new KBContentException("Entity " + i.getURI()
					+ " does not exist in KB");
		}
		final com.hp.hpl.jena.ontology.DatatypeProperty prop = kBase.getOntModel()
				.getDatatypeProperty(property.getURI());
		if (null == prop) {
			throw new KBContentException("Entity " + property.getURI()
					+ " does not exist in KB");
		}
		individual.addProperty(prop, kBase.getOntModel().createTypedLiteral(value));
	}

	/**
	 * All three entities must already exist; the subject, property and value are checked in that
	 * order, and the first missing one is reported.
	 */
	public void addValue(Individual i, ObjectProperty property, Individual value)
			throws KBContentException {
		log.info(i + ";" + property + ";" + value);
		final com.hp.hpl.jena.ontology.Individual domIndividual = kBase
				.getOntModel().getIndividual(i.getURI());
		if (null == domIndividual) {
			throw new KBContentException("Entity " + i.getURI()
					+ " does not exist in KB");
		}
		final com.hp.hpl.jena.ontology.ObjectProperty domProperty = kBase
				.getOntModel().getObjectProperty(property.getURI());
		if (null == domProperty) {
			throw new KBContentException("Entity " + property.getURI()
					+ " does not exist in KB");
		}
		final com.hp.hpl.jena.ontology.Individual rangeValue = kBase.getOntModel()
				.getIndividual(value.getURI());
		if (null == rangeValue) {
			throw new KBContentException("Entity " + value.getURI()
					+ " does not exist in KB");
		}
		domIndividual.addProperty(domProperty, rangeValue);
	}

	/**
	 * A failing action is printed and skipped, and the rest of the list still runs, so a batch can
	 * be partly applied.
	 */
	public void addActions(ActionList<DataAction> actions){
		Iterator<DataAction> it = actions.iterator();
		while(it.hasNext()){
			try {
				it.next().execute(this);
			} catch (KBContentException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces the int value oldValue of the property on the individual with newValue.
	 */
	public void setValue(Individual i, DatatypeProperty property, int oldValue,
			int newValue) {
		final Resource individual = kBase.getOntModel().getResource(i.getURI());
		final Property prop = kBase.getOntModel().getProperty(property.getURI());
		kBase.getOntModel().remove(individual, prop, kBase.getOntModel().createTypedLiteral(oldValue));
		kBase.getOntModel().add(individual, prop, kBase.getOntModel().createTypedLiteral(newValue));
		// the reasoner drops a removed literal value only when it loads the model anew
		((PelletInfGraph) kBase.getOntModel().getGraph()).reload();
	}

	/**
	 * A null type only changes the printed line; the actions still run.
	 */
	public void addEntity(DataIndividual DI) throws KBContentException {
		if(DI.getType()!=null){
			System.out.println("addEntity of type " + DI.getType().getURI());
		}
		else{
			System.out.println("addEntity with type == null");
		}
		// Executes the pending data actions stored in the DataIndividual
		if(DI.getDataActions() != null){
			this.addActions(DI.getDataActions());
		}
		else{
			System.out.println("DataActions == null");
		}
	}
	
	 
}
