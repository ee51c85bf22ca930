/*
 * Example data individual of a Topic concept. On top of whatever actions its DataIndividual parent
 * produces, it emits one AddValueAction for each linked entity. The constructor sets the type
 * concept, and callers then add linked entities. getDataActions rebuilds the action list from the
 * current state on every call, so it reflects every addition made before that call. The main
 * method runs this sequence and prints each action.
 */
package de.gallelor.sbse.kontor.ontology.api.examples.datatypes;

import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.AddValueAction;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DataIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Entity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;

import java.util.ArrayList;
import java.util.List;

public class KTopic extends DataIndividual {
	/**
	 * Field initialisers run before the constructor body, so this URI is already set when the
	 * constructor passes it to setType.
	 */
	private String typeURI = "http://myConcept#Topic";
	private String getLabelURI = "http://myConcept#hasLabel";
	private String someStrangeObjectPropertyURI = "http://someStrangeObjectProperty";

	private List<Entity> someStrangeObjectProperty = new ArrayList<Entity>();

	public KTopic() {
		super();
		this.setType(new Concept(typeURI));

	}

	@Override
	public ActionList<DataAction> getDataActions() {
		// The parent's actions come first, and the actions for linked entities are appended after
		// them in insertion order.
		ActionList<DataAction> actionList = super.getDataActions();
		Individual subject = new Individual(this.getURI());

		// this is an objectproperty
		ObjectProperty objectProp = new ObjectProperty(
				someStrangeObjectPropertyURI);
		for (Entity x : someStrangeObjectProperty) {
			// Only the URI of each linked entity is carried over, wrapped in a fresh Individual
			// that becomes the object of the value action.
			actionList.add(new AddValueAction(subject, objectProp,
					new Individual(x.getURI())));
		}

		return actionList;
	}

	public static void main(String[] args) {
		KTopic d = new KTopic();
		d.setURI("http://myKTopic");
		d.setLabel("label");
		d.addSomeStrangeObjectProperty(new Individual(
				"http://objectPropertySubject"));
		d.addObjectPropertyValue("http://isAbout", "http://Java");

		for (DataAction a : d.getDataActions()) {
			System.out.println(a.toString());
		}
	}

	/**
	 * Returns the backing list itself, so anything a caller adds or removes through it changes
	 * what the next getDataActions call emits.
	 */
	public List<Entity> getSomeStrangeObjectProperty() {
		return someStrangeObjectProperty;
	}

	public void addSomeStrangeObjectProperty(Entity someStrangeObjectProperty) {
		this.someStrangeObjectProperty.add(someStrangeObjectProperty);
	}

}
