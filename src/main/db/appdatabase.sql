-- Builds src/main/assets/databases/appdatabase.db (see README).
CREATE TABLE Barakhadi(catid INTEGER, name TEXT);
CREATE TABLE ScoreData(score INTEGER, date TEXT, type TEXT);
CREATE TABLE Barakhadi_quiz_data(letter TEXT);
-- The 34 letters, by their index in Grid_Activity.barakhadi.
CREATE TEMP TABLE letter(catid INTEGER PRIMARY KEY, c TEXT);
INSERT INTO letter VALUES (0,'অ'),(1,'ক'),(2,'খ'),(3,'গ'),(4,'ঘ'),(5,'চ'),(6,'ছ'),(7,'জ'),(8,'ঝ'),(9,'ট'),(10,'ঠ'),(11,'ড'),(12,'ঢ'),(13,'ণ'),(14,'ত'),(15,'থ'),(16,'দ'),(17,'ধ'),(18,'ন'),(19,'প'),(20,'ফ'),(21,'ব'),(22,'ভ'),(23,'ম'),(24,'য'),(25,'র'),(26,'ল'),(27,'শ'),(28,'ষ'),(29,'স'),(30,'হ'),(31,'ড়'),(32,'ঢ়'),(33,'য়');
-- The vowels (shown for catid 0) and the signs joined to each consonant.
CREATE TEMP TABLE form(n INTEGER PRIMARY KEY, vowel TEXT, sign TEXT);
INSERT INTO form VALUES (0,'অ',''),(1,'আ','া'),(2,'ই','ি'),(3,'ঈ','ী'),(4,'উ','ু'),(5,'ঊ','ূ'),(6,'ঋ','ৃ'),(7,'এ','ে'),(8,'ঐ','ৈ'),(9,'ও','ো'),(10,'ঔ','ৌ');
INSERT INTO Barakhadi SELECT catid, CASE catid WHEN 0 THEN vowel ELSE c || sign END FROM letter, form ORDER BY catid, n;
INSERT INTO Barakhadi_quiz_data SELECT c FROM letter ORDER BY catid;
