/*
 * Holds an individual's type, label and property values in maps keyed by property URI, and turns
 * them into an ordered list of data actions that recreate the individual in the model. Object
 * properties are kept either as single values, replaced on each set, or as sorted sets that grow
 * with each add. Datatype values are kept in one map per value type. getDataActions emits the
 * individual first, then its label, then object-property links, then string, integer and date
 * values.
 */
package de.gallelor.sbse.kontor.ontology.api.datatypes;

import de.gallelor.sbse.kontor.ontology.api.actions.ActionList;
import de.gallelor.sbse.kontor.ontology.api.actions.AddIndividualAction;
import de.gallelor.sbse.kontor.ontology.api.actions.AddValueAction;
import de.gallelor.sbse.kontor.ontology.api.actions.DataAction;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

@SuppressWarnings("serial")
public class DataIndividual extends NamedEntity {
	private Concept type = null;
	
	/**
	 * Property URI under which getDataActions writes the label; it is the standard RDF Schema
	 * label property.
	 */
	private String labelURI = "http://www.w3.org/2000/01/rdf-schema#label";
	
	/**
	 * Values here and in the set map are individual URIs, not Individual objects.
	 */
	private HashMap<String, String> unaryObjectProperties = new HashMap<String, String>(); 
	private HashMap<String, Set<String>> naryObjectProperties = new HashMap<String, Set<String>>();
	private HashMap<String, String> unaryStringProperties = new HashMap<String, String>();
	private HashMap<String, Integer> unaryIntegerProperties = new HashMap<String, Integer>();
	private HashMap<String, Date> unaryDateProperties = new HashMap<String, Date>();
	
	/**
	 * Builds fresh Individual and property objects from the stored URIs on every call. Within each
	 * group the order follows HashMap iteration, so only the first two actions have a fixed
	 * position.
	 */
	public ActionList<DataAction> getDataActions() {
		ActionList<DataAction> dataActions = new ActionList<DataAction>();
		Individual indiv = new Individual(getURI());
		
		DatatypeProperty labelProp = new DatatypeProperty(labelURI);
		
		dataActions.add(new AddIndividualAction(indiv, getType()));
		// If the label is null, this action has neither a value nor an object, so its execute
		// prints a message and writes nothing.
		dataActions.add(new AddValueAction(indiv, labelProp, getLabel()));
		
		// A property URI present in both the single-value and set maps yields links from both.
		for (String objectProperty : unaryObjectProperties.keySet()) {
			ObjectProperty op = new ObjectProperty(objectProperty);
			Individual iNew = new Individual(unaryObjectProperties.get(objectProperty));
			
			dataActions.add(new AddValueAction(indiv, op, iNew));
		}
		
		// Each set member becomes its own link; e.g. the set {a, b} under property p yields two
		// actions, indiv p a and indiv p b.
		for (String objectProperty : naryObjectProperties.keySet()) { 
			for (String individualUri : naryObjectProperties.get(objectProperty)) {
				ObjectProperty op = new ObjectProperty(objectProperty);
				Individual iNew = new Individual(individualUri);
				
				dataActions.add(new AddValueAction(indiv, op, iNew));
			}
		}
		
		for(String dp : unaryStringProperties.keySet()) {
			DatatypeProperty newDp = new DatatypeProperty(dp);
			dataActions.add(new AddValueAction(indiv, newDp, unaryStringProperties.get(dp)));
		}
		
		for(String dp : unaryIntegerProperties.keySet()) {
			DatatypeProperty newDp = new DatatypeProperty(dp);
			// The int is autoboxed and handed to AddValueAction as its Object value.
			dataActions.add(new AddValueAction(indiv, newDp, unaryIntegerProperties.get(dp)));
		}
		
		for(String dp : unaryDateProperties.keySet()) {
			DatatypeProperty newDp = new DatatypeProperty(dp);
			dataActions.add(new AddValueAction(indiv, newDp, unaryDateProperties.get(dp)));
		}
		
		return dataActions;
	}
	
	/**
	 * @return the type
	 */
	public Concept getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(Concept type) {
		this.type = type;
	}

	/**
	 * A single value takes precedence: when one exists, the set map is not consulted. With
	 * neither, an empty sorted set is returned.
	 */
	public Set<String> getObjectPropertyValues(String op) {
		Set<String> returnVal = new TreeSet<String>();
		
		String val = unaryObjectProperties.get(op);
		
		if (val != null) {
			returnVal.add(val);
		} else {
			Set<String> vals = naryObjectProperties.get(op);
			
			if (vals != null) {
				// This returns the stored set itself, so changes by the caller alter this
				// individual's state.
				returnVal = vals;
			}
		}
		
		
		return returnVal;
	}
	
	/**
	 * Replaces any earlier single value for the property and leaves the set map untouched.
	 */
	public void setObjectPropertyValue(String op, String individual) {
		unaryObjectProperties.put(op, individual);
	}
	
	/**
	 * Creates the sorted set on first use; adding a URI already present leaves the set unchanged.
	 */
	public void addObjectPropertyValue(String op, String individual) {
		Set<String> set = naryObjectProperties.get(op);
		
		if (set != null) {
			set.add(individual);
		} else {
			set = new TreeSet<String>();
			set.add(individual);
			
			naryObjectProperties.put(op, set);
		}
	}
	
	public void setDatatypePropertyValue(String dp, String value) {
		unaryStringProperties.put(dp, value);
	}

	/**
	 * Separate maps per value type let the same property URI hold a string, an int and a date at
	 * the same time.
	 */
	public void setDatatypePropertyValue(String dp, int value) {
		unaryIntegerProperties.put(dp, value);
	}
	
	public void setDatatypePropertyValue(String dp, Date value) {
		unaryDateProperties.put(dp, value);
	}
	
	
	public String getStringDatatypePropertyValue(String dp) {
		return  unaryStringProperties.get(dp);
	}

	/**
	 * Auto-unboxing means an unset property throws NullPointerException here instead of returning
	 * a default.
	 */
	public int getIntegerDatatypePropertyValue(String dp) {
		return unaryIntegerProperties.get(dp);
	}
	
	public Date getDateDatatypePropertyValue(String dp) {
		return unaryDateProperties.get(dp);
	}
}
