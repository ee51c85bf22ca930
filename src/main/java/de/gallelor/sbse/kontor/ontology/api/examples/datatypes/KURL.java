/*
 * Example data individual for a URL, with a hasURL string value and hasTopic links to other
 * entities. getDataActions appends three kinds of action to the parent's list, in order: one
 * adding the individual with its type, one value action for the URL, and one object value action
 * per topic. The list is rebuilt from the current state on every call.
 */
package de.gallelor.sbse.kontor.ontology.api.examples.datatypes;

import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.AddIndividualAction;
import de.gallelor.sbse.kontor.ontology.api.actions.AddValueAction;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DataIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Entity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;

import java.util.ArrayList;
import java.util.List;

public class KURL extends DataIndividual {

	private String url;

	/**
	 * Field initialisers run before the constructor body, so this URI is set by the time the
	 * constructor calls setType.
	 */
	private String typeURI = "http://myConcept#URL";
	private String getURLURI = "http://myConcept#hasURL";
	private String getTopicURI = "http://myConcept#hasTopic";

	private List<Entity> hasTopic = new ArrayList<Entity>();

	@Override
	public ActionList<DataAction> getDataActions() {
		ActionList<DataAction> actionList = super.getDataActions();
		Individual subject = new Individual(this.getURI());
		DatatypeProperty datatypeProp = new DatatypeProperty(getURLURI);
		ObjectProperty objectProp = new ObjectProperty(getTopicURI);

		// The individual's typing action is placed ahead of its URL and topic value actions within
		// the appended part of the list.
		actionList.add(new AddIndividualAction(subject, this.getType()));

		// This action is added even if setUrl was never called, in which case the value passed is
		// null.
		actionList.add(new AddValueAction(subject, datatypeProp, getUrl()));

		for (Entity x : getHasTopic()) {
			actionList.add(new AddValueAction(subject, objectProp,
					new Individual(x.getURI())));
		}

		return actionList;
	}

	public KURL() {
		super();
		this.setType(new Concept(typeURI));
	}

	/* getter/setter */

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the live list, so changes made through it show up in the next getDataActions result.
	 */
	public List<Entity> getHasTopic() {
		return hasTopic;
	}

	public void addTopic(Entity topic) {
		this.hasTopic.add(topic);
	}

}
