/*
 * Reads annotations, meaning statements whose predicate lies in the annotation namespace, from the
 * shared OntModel. Each lookup lists candidate statements, narrows them with annotationFilter
 * through filterKeep, and then either builds DatatypeAnnotation objects or resolves the subjects
 * through the knowledge base's entity reader. getAnnotationsOfTypes asks the data reader for an
 * individual's types and calls getAnnotationsForKBEntity once per type, so the knowledge base must
 * be set before use.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;

import de.gallelor.sbse.kontor.ontology.api.AnnotationReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Annotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeAnnotation;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnotationReaderJenaImpl extends AbstractJenaOntModel implements AnnotationReader {

        public List<Annotation> getAnnotationsForKBEntity(URI entityUri) {
                List<Annotation> annotations = new ArrayList<>();
                String subjectUri = entityUri.toString();
                // Null predicate and null object act as wildcards, so every statement with this
                // subject is listed before the filter keeps the annotation ones.
                List<Statement> list = model.listStatements(model.getResource(subjectUri),
                                null, (RDFNode) null)
                        .filterKeep(annotationFilter).toList();
                log.info("getAnnotationsForKBEntity " + list.size());
                for (Statement statement : list) {
                        log.info("getAnnotationsForKBEntity "
                                        + statement.getPredicate().getURI() + " : "
                                        + statement.getObject().toString());
                        Property predicate = statement.getPredicate();
                        // only datatype properties are turned into annotations
                        if (model.getDatatypeProperty(predicate.getURI()) != null) {
                                // The annotation's URI is the predicate's, so its id, namespace
                                // and label describe the annotation property. The value is the
                                // object's toString form, which for a typed literal Jena renders
                                // together with its datatype.
                                DatatypeAnnotation annotation = new DatatypeAnnotation();
                                annotation.setURI(predicate.getURI());
                                setAdditionalEntityAttributes(annotation);
                                annotation.setValue(statement.getObject().toString());
                                annotations.add(annotation);
                        }
                }
                // Returns an empty list, not null, when nothing matches.
                return annotations;
        }

        public Map<Concept, List<Annotation>> getAnnotationsOfTypes(URI entityUri) {
                // Stays null until some type yields annotations, so the method returns null rather
                // than an empty map.
                Map<Concept, List<Annotation>> result = null;
                List<Concept> types = kBase.getDataReader().getAllTypesOfIndividual
                        (entityUri);
                if (types == null) {
                        return null;
                }
                for (Concept type : types) {
                        if (type != null) {
                                List<Annotation> annotations = getAnnotationsForKBEntity(
                                        URI.create(type.getURI()));
                                // Types without annotations get no entry: for an individual of
                                // types A and B where only B is annotated, the map holds B alone.
                                if ((annotations != null) && annotations.size() > 0) {
                                        if (result == null) {
                                                result = new HashMap<>();
                                        }
                                        result.put(type, annotations);
                                }
                        }
                }
                if ((result != null) && (result.size() > 0)) {
                        return result;
                }
                return null;
        }

        public List<KBEntity> getAnnotatedKBEntities(URI annotationUri) {
                List<KBEntity> result = new ArrayList<KBEntity>();
                // Only the predicate is fixed here. Because annotationFilter then keeps only
                // annotation-namespace predicates, an annotationUri outside that namespace yields
                // an empty list.
                List<Statement> statements = model.listStatements(null,
                                model.getProperty(annotationUri.toString()), (RDFNode) null)
                        .filterKeep(annotationFilter).toList();
                for (Statement statement : statements) {
                        URI subjectUri = URI.create(statement.getSubject().getURI());
                        // Subjects the entity reader cannot resolve are left out, and a subject is
                        // added once for each statement in which it appears.
                        KBEntity entity = kBase.getEntityReader().getResource(subjectUri);
                        if (entity != null) {
                                result.add(entity);
                        }
                }
                return result;
        }

        public List<KBEntity> getAnnotatedKBEntitiesWithValue(URI annotationUri,
                                                              Object value) {
                List<KBEntity> result = new ArrayList<KBEntity>();
                // createTypedLiteral picks the datatype from the Java class of value, and matching
                // compares the datatype as well as the lexical form. An Integer therefore finds
                // only integer-typed values, not a string "5".
                Literal literal = model.createTypedLiteral(value);
                List<Statement> statements = model.listStatements(null,
                                model.getProperty(annotationUri.toString()), literal)
                        .filterKeep(annotationFilter).toList();
                for (Statement statement : statements) {
                        log.info("New statement " + statement.getString());
                        URI subjectUri = URI.create(statement.getSubject().getURI());
                        KBEntity entity = kBase.getEntityReader().getResource(subjectUri);
                        if (entity != null) {
                                result.add(entity);
                        }
                }
                return result;
        }

}
