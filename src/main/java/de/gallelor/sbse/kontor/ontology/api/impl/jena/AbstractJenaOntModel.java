/*
 * Shared base for the Jena-backed readers. It holds the knowledge base and its OntModel, two Jena
 * filters, and helpers that fill in an entity's id, namespace and label from the model. setKBase
 * must run before any method that uses the model, because it caches the model from the knowledge
 * base. setNamespaceContext must run before getNamespaceForPrefix. Subclasses pass standardFilter
 * to filterDrop to hide blank nodes and vocabulary terms, and pass annotationFilter to filterKeep
 * to see only annotation-namespace items.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntResource;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.util.iterator.Filter;

import de.gallelor.sbse.kontor.ontology.api.NamespaceContext;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.io.StringWriter;
import java.net.URI;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractJenaOntModel {

   protected KBaseJenaImpl kBase;
   /**
    * Set only by setKBase and null until then, so any method that reads the model before that call
    * throws NullPointerException.
    */
   protected OntModel model;

   protected NamespaceContext context = null;

   /**
    * Vocabulary namespaces (OWL, RDF, XML Schema, RDFS and the meta ontology) that standardFilter
    * and filterUri treat as infrastructure. The meta namespace is also listed in
    * annotationNamespaces, so annotation statements are hidden wherever standardFilter is applied
    * with filterDrop.
    */
   protected String[] filterNamespaces = { "http://www.w3.org/2002/07/owl#",
                                          "http://www.w3.org/1999/02/22-rdf-syntax-ns#",
                                          "http://www.w3.org/2001/XMLSchema#",
                                          "http://www.w3.org/2000/01/rdf-schema#",
                                          "http://www.gallelor.de/ontologies/meta.owl#" };
   // Only entities of these namespaces pass the annotation filter
   protected String[] annotationNamespaces = { "http://www.gallelor.de/ontologies/meta.owl#" };

   /**
    * Returns true for items that should be hidden, and is meant for filterDrop. Namespaces are
    * compared for exact equality. An object that is neither a Resource nor a Statement is
    * accepted, and therefore dropped.
    */
   protected final Filter standardFilter = new Filter() {
      @Override
      public boolean accept( Object arg0 ) {
         if( arg0 instanceof Resource ) {
            // Blank nodes have no URI to present, so they are always hidden.
            if( ( (Resource) arg0 ).isAnon() )
               return true;
            String nameSpace = ( (Resource) arg0 ).getNameSpace();
            for( String forbiddenNameSpace : filterNamespaces ) {
               if( ( nameSpace != null ) && nameSpace.equals( forbiddenNameSpace ) ) {
                  return true;
               }
            }
            return false;
         } else if( arg0 instanceof Statement ) {
            // For a statement only the predicate decides, so a user statement whose object is an
            // OWL class still passes.
            Property predicate = ( (Statement) arg0 ).getPredicate();
            if( predicate.isAnon() ) {
               return true;
            }
            if( predicate.isURIResource() ) {
               String nameSpace = predicate.getNameSpace();
               for( String forbiddenNameSpace : filterNamespaces ) {
                  if( ( nameSpace != null ) && nameSpace.equals( forbiddenNameSpace ) ) {
                     return true;
                  }
               }
               return false;
            }
            return false;
         } else {
            return true;
         }
      }
   };

   /**
    * Unlike standardFilter, returns true for items that should be kept, and is meant for
    * filterKeep. A null argument is rejected, while objects that are neither a Resource nor a
    * Statement are let through.
    */
   protected final Filter annotationFilter = new Filter() {
      @Override
      public boolean accept( Object arg0 ) {
         if( arg0 == null )
            return false;
         if( arg0 instanceof Resource ) {
            // A resource passes only when its namespace equals a listed one, so a resource without
            // a namespace, such as a blank node, is rejected.
            String nameSpace = ( (Resource) arg0 ).getNameSpace();
            for( String allowedNameSpace : annotationNamespaces ) {
               if( ( nameSpace != null ) && nameSpace.equals( allowedNameSpace ) ) {
                  return true;
               }
            }
            return false;
         } else if( arg0 instanceof Statement ) {
            Property predicate = ( (Statement) arg0 ).getPredicate();
            if( predicate.isURIResource() ) {
               String nameSpace = predicate.getNameSpace();
               for( String allowedNameSpace : annotationNamespaces ) {
                  if( ( nameSpace != null ) && nameSpace.equals( allowedNameSpace ) ) {
                     return true;
                  }
               }
               return false;
            }
            return false;
         } else {
            return true;
         }
      }
   };

   /**
    * getClass() resolves to the concrete subclass, so log entries carry the concrete reader's
    * class name.
    */
   protected Log log = LogFactory.getLog( getClass() );

   protected void setKBase( KBaseJenaImpl kBase ) {
      this.kBase = kBase;
      this.model = kBase.getOntModel();
   }

   protected void setNamespaceContext( NamespaceContext context ) {
      this.context = context;
   }

   /**
    * Null maps to null, and a malformed string makes URI.create throw IllegalArgumentException.
    */
   protected URI toURI( String uriString ) {
      if( uriString != null ) {
         return URI.create( uriString );
      }
      return null;
   }

   /**
    * Generic method for setting additional attributes associated with an entity, e g ID, label, namespace
    */
   protected void setAdditionalEntityAttributes( KBEntity entity ) {
      if( entity != null ) {
         // The entity's URI must already be set, because the id, namespace and label are all
         // derived from it.
         String uri = entity.getURI();
         entity.setId( getId( uri ) );
         entity.setNamespace( getNamespace( uri ) );
         entity.setLabel( getLabel( uri ) );
      }
   }

   public String getLabel( String uri ) {
      // getOntResource returns null for a URI the model does not know, giving a null label.
      // Passing null as the language accepts a label in any language.
      OntResource resource = model.getOntResource( uri );
      if( resource != null ) {
         return resource.getLabel( null );
      }
      return null;
   }

   public String getId( String uri ) {
      // Takes the text after the last '#', so "ns#Person" gives "Person". A URI that ends in '#'
      // or has no '#' gives null, and a null uri throws NullPointerException.
      String id = uri;
      int curvePos = id.lastIndexOf( "#" );
      if( curvePos >= 0 ) {
         if( curvePos + 1 < id.length() ) {
            return id.substring( curvePos + 1 );
         }
      }
      return null;
   }

   public String getNamespace( String uri ) {
      // The namespace comes from Jena's own split of the URI rather than from the '#' rule in
      // getId, so it can be non-null while getId returns null.
      Resource resource = model.getResource( uri );
      if( resource != null ) {
         return resource.getNameSpace();
      }
      return null;
   }

   public String getNamespaceForPrefix( String prefix ) {
      // Throws NullPointerException if setNamespaceContext was never called, since context starts
      // out null.
      return context.getNSForPrefix( prefix ).toString();
   }

   /* Generic method to set additional attributes to a collection of entities */
   public void setAdditionalEntityAttributes( Collection<? extends KBEntity> entities ) {
      // Updates each entity in place without changing the collection; null elements are skipped by
      // the single-entity overload.
      for( KBEntity entity : entities ) {
         setAdditionalEntityAttributes( entity );
      }
   }

   //
   // HELPER METHODS
   //

   /**
    * Generate string for printing current model
    */
   public String dumpModel() {
      StringWriter out = new StringWriter();
      // Serialises the model in Jena's abbreviated RDF/XML syntax into an in-memory string.
      model.write( out, "RDF/XML-ABBREV" );
      out.flush();
      return out.toString();
   }

   /**
    * Return the KBEntity contained in the collection which equals the entity given, or null if not contained.
    * 
    * @return the KBEntity contained in the collection or null, if not contained.
    */
   public KBEntity containsKBEntity( Collection<? extends KBEntity> collectionOfKBEntities, KBEntity entity ) {
      // Returns the stored element rather than the argument, so callers can reuse the instance
      // already held. Matches are found with equals and the first one in iteration order wins; a
      // null entity never matches.
      for( KBEntity containedEntity : collectionOfKBEntities ) {
         if( ( containedEntity != null ) && ( entity != null ) && containedEntity.equals( entity ) ) {
            return containedEntity;
         }
      }
      return null;
   }

   /**
    * Unlike the filters, which test namespace equality, this tests a string prefix, so any URI
    * that begins with a listed namespace returns true, meaning it should be hidden.
    */
   protected boolean filterUri( String uri ) {
      for( String forbiddenNameSpace : filterNamespaces ) {
         if( uri.startsWith( forbiddenNameSpace ) ) {
            return true;
         }
      }
      return false;
   }

}
